/*
 * Binds the clean_item row. bind finds fourteen child views by id under a ConstraintLayout root,
 * in field order, and builds one holder from them. The inflate overloads create the row from the
 * clean_item resource and pass it to bind. Binding stops at the first id with no matching view and
 * throws a NullPointerException whose message ends in that resource's name. The children are typed
 * as Button, RatioImageView, ConstraintLayout, AppCompatImageView or TextView, and each found view
 * must match its field's class. The private tag helpers derive strings from the class's simple
 * name and read no view.
 */
package appcore.ui.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sylano.ejzyk.frics.ratio.RatioImageView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

// 清理项
public final class CleanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClean;

  /**
   * imageView and imageView1 share the RatioImageView type, so only their ids in bind keep them
   * apart.
   */
  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final RatioImageView imageView1;

  /**
   * This is a nested ConstraintLayout separate from rootView. The lookup searches only below
   * rootView's children, so this id never resolves to the root itself.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * A second nested ConstraintLayout, found the same way as itemView.
   */
  @NonNull
  public final ConstraintLayout obstacleView;

  @NonNull
  public final AppCompatImageView progressImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRiskCount;

  /**
   * Takes the root plus fourteen child views. The argument order must match the call at the end of
   * bind, because many neighbours share a type and a swap would still compile.
   */
  private CleanItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClean,
      @NonNull RatioImageView imageView, @NonNull RatioImageView imageView1,
      @NonNull ConstraintLayout itemView, @NonNull AppCompatImageView ivIcon,
      @NonNull ConstraintLayout obstacleView, @NonNull AppCompatImageView progressImageView,
      @NonNull TextView textView, @NonNull TextView textView1, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvRiskCount) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.itemView = itemView;
    this.ivIcon = ivIcon;
    this.obstacleView = obstacleView;
    this.progressImageView = progressImageView;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvRiskCount = tvRiskCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CleanItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, and a break jumps past the return to the throw.
    // If textView11 and tvDesc are both missing, the message names textView11 because it is looked
    // up first.
    missingId: {
      id = R.id.btnClean;
      Button btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.imageView;
      RatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      RatioImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.itemView;
      ConstraintLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.obstacleView;
      ConstraintLayout obstacleView = ViewBindings.findChildViewById(rootView, id);
      if (obstacleView == null) {
        break missingId;
      }

      id = R.id.progressImageView;
      AppCompatImageView progressImageView = ViewBindings.findChildViewById(rootView, id);
      if (progressImageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRiskCount;
      TextView tvRiskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskCount == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root fails here with a ClassCastException
      // after all fourteen lookups succeeded.
      return new CleanItemBinding((ConstraintLayout) rootView, btnClean, imageView, imageView1,
          itemView, ivIcon, obstacleView, progressImageView, textView, textView1, textView11,
          textView12, tvDesc, tvName, tvRiskCount);
    }
    // Turns the failing numeric id into its full resource name and appends it to a decoded prefix
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  /**
   * Calls describeItem, which calls getSimpleTag, so one call runs three simple-name lookups. The
   * result is CleanItemBindingCleanItemBinding.
   */
  private String buildSummary() {
    describeItem();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  @NonNull
  public static CleanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the simple name doubled, or an empty simple name unchanged. formatTag and describeItem
   * compute the same string.
   */
  private String getSimpleTag() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  private String formatTag() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  private String describeItem() {
    getSimpleTag();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  @NonNull
  public static CleanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the returned view is the row, not parent, and bind receives the
    // row's ConstraintLayout root.
    View root = inflater.inflate(R.layout.clean_item, parent, false);
    // Adding by hand needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private void settle() {
    for (int i = 0; i < 96; i++) {

    }
  }

  public void flash() {
    for (int i = 0; i < 82; i++) {

    }
  }

  public void blink() {
    for (int i = 0; i < 25; i++) {

    }
  }
}
