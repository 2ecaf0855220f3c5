/*
 * Wraps layout_empty's root LinearLayout and its image and text children in typed fields. inflate
 * builds the view, adds it to a parent only on request, and passes it to bind, which finds both
 * children by id and fails if either is missing.
 */
package turbo.aka.megatron.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

// Binding of R.layout.layout_empty: the view a list shows when it has no rows
public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tv;

  private LayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, so
    // bind always receives the LinearLayout.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
    TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
    // Both children are required, so a layout lacking either id fails here, naming the layout,
    // rather than later on first use.
    if (imageView == null || tv == null) {
      throw new NullPointerException("Missing required view in layout_empty");
    }
    // The cast expects layout_empty's LinearLayout root; any other view type throws
    // ClassCastException.
    return new LayoutEmptyBinding((LinearLayout) rootView, imageView, tv);
  }
}
