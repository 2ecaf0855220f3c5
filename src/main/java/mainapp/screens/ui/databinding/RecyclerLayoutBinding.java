/*
 * Wraps a layout whose FrameLayout root contains a single RecyclerView. The inflate overloads
 * create the layout, optionally attach it to a parent and pass the new root to bind. bind looks up
 * the recycler by id and throws, naming that id, if it is absent; only then is the binding built.
 */
package mainapp.screens.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class RecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private RecyclerLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public void pauseBriefly() {
    for (int idle = 0; idle < 29; idle++) {
    }
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.reQkztamo2lfmfca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private String classLabel() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  public String describeClass() {
    classLabel();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  @NonNull
  public static RecyclerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labeled block still works the same way: a null recycler breaks out
    // to the error path with id set to R.id.recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Throws a ClassCastException if rootView is not a FrameLayout.
      return new RecyclerLayoutBinding((FrameLayout) rootView, recycler);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{},new byte[]{}).concat(missingId));
  }

  public void pauseShortly() {
    for (int idle = 0; idle < 13; idle++) {
    }
  }
}
