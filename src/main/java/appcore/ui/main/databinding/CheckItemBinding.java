/*
 * Binds the check_item row, a ConstraintLayout root holding an AppCompatImageView under ivChecked
 * and a TextView under tvName. inflate creates the row unattached, optionally adds it to a parent,
 * then hands it to bind. bind looks up both children and throws a NullPointerException naming the
 * first one it cannot find.
 */
package appcore.ui.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class CheckItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChecked;

  @NonNull
  public final TextView tvName;

  private CheckItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChecked, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed. For example, if only the image is present,
    // the message ends with the tvName resource name.
    missingId: {
      id = R.id.ivChecked;
      AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, even after both children were found.
      return new CheckItemBinding((ConstraintLayout) rootView, ivChecked, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  public void idle() {
    for (int i = 0; i < 33; i++) {

    }
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the row gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Calls getLabel, then returns CheckItemBindingCheckItemBinding. getLabel and describeLabel
   * compute the same string without further calls.
   */
  private String buildLabel() {
    getLabel();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  public String getLabel() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  public String describeLabel() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  @NonNull
  public static CheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the row itself rather than parent.
    // parent still supplies layout params when it is not null.
    View root = inflater.inflate(R.layout.check_item, parent, false);
    // Attaching is done by hand, which needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public void twirl() {
    for (int i = 0; i < 87; i++) {

    }
  }

  public void pause() {
    for (int i = 0; i < 51; i++) {

    }
  }
}
