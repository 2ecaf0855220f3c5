/*
 * Holds typed references to the views of an app-icons prompt so callers can reach them without
 * repeated lookups. inflate requires a parent, inflates the layout straight into it, and then
 * hands that parent to bind. bind looks up each of the twelve child views by resource id and stops
 * at the first one that is absent. The parent therefore becomes the binding's root. Nothing in the
 * binding changes after construction.
 */
package appcore.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class AppIconsPromptBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind received. It is typed as a plain
   * View because that container can be of any kind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout groupAppIcon;

  /**
   * The six icon slots are bound in order from ivAppIcon1 to ivAppIcon6, and bind requires all six
   * to be present in the layout.
   */
  @NonNull
  public final AppCompatImageView ivAppIcon1;

  @NonNull
  public final AppCompatImageView ivAppIcon2;

  @NonNull
  public final AppCompatImageView ivAppIcon3;

  @NonNull
  public final AppCompatImageView ivAppIcon4;

  @NonNull
  public final AppCompatImageView ivAppIcon5;

  @NonNull
  public final AppCompatImageView ivAppIcon6;

  @NonNull
  public final AppCompatImageView ivRoll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ConstraintLayout viewIcons;

  private AppIconsPromptBinding(@NonNull View rootView, @NonNull Button btnCancel, @NonNull Button btnNext,
      @NonNull ConstraintLayout groupAppIcon, @NonNull AppCompatImageView ivAppIcon1,
      @NonNull AppCompatImageView ivAppIcon2, @NonNull AppCompatImageView ivAppIcon3,
      @NonNull AppCompatImageView ivAppIcon4, @NonNull AppCompatImageView ivAppIcon5,
      @NonNull AppCompatImageView ivAppIcon6, @NonNull AppCompatImageView ivRoll,
      @NonNull TextView tvContent, @NonNull ConstraintLayout viewIcons) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.groupAppIcon = groupAppIcon;
    this.ivAppIcon1 = ivAppIcon1;
    this.ivAppIcon2 = ivAppIcon2;
    this.ivAppIcon3 = ivAppIcon3;
    this.ivAppIcon4 = ivAppIcon4;
    this.ivAppIcon5 = ivAppIcon5;
    this.ivAppIcon6 = ivAppIcon6;
    this.ivRoll = ivRoll;
    this.tvContent = tvContent;
    this.viewIcons = viewIcons;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the simple class name written twice, so "AppIconsPromptBinding" becomes
   * "AppIconsPromptBindingAppIconsPromptBinding". An empty name is returned unchanged.
   */
  public String tagText() {
    String simpleClassName = getClass().getSimpleName();
    if (simpleClassName.isEmpty()) {
      return simpleClassName;
    }
    return simpleClassName + simpleClassName;
  }

  private String refreshTag() {
    simpleTag();
    String simpleClassName = getClass().getSimpleName();
    if (simpleClassName.isEmpty()) {
      return simpleClassName;
    }
    return simpleClassName + simpleClassName;
  }

  private String simpleTag() {
    String simpleClassName = getClass().getSimpleName();
    if (simpleClassName.isEmpty()) {
      return simpleClassName;
    }
    return simpleClassName + simpleClassName;
  }

  private void idleHold() {
    for (int i = 0; i < 78; i++) {
    }
  }

  private void idleTock() {
    for (int i = 0; i < 39; i++) {
    }
  }

  private void idleTick() {
    for (int i = 0; i < 16; i++) {
    }
  }

  @NonNull
  public static AppIconsPromptBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check runs before inflating because the layout goes straight into parent and bind later
    // searches it. A null parent fails here instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}));
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent, so no
    // addView call is needed and the returned view is not kept.
    inflater.inflate(R.layout.reQkztamo2lfmf_y, parent);
    // Binding parent rather than the inflated view means the lookups cover all of parent's
    // descendants, including any children it already had.
    return bind(parent);
  }

  @NonNull
  public static AppIconsPromptBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block gives every failed lookup one exit. id always holds the id of the lookup
    // that just failed, so it must be assigned before each findChildViewById call.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants but never the root itself. If rootView
      // is not a ViewGroup it returns null, and btnCancel is then reported as missing.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.groupAppIcon;
      ConstraintLayout groupAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupAppIcon == null) {
        break missingId;
      }

      id = R.id.ivAppIcon1;
      AppCompatImageView ivAppIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon1 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon2;
      AppCompatImageView ivAppIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon2 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon3;
      AppCompatImageView ivAppIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon3 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon4;
      AppCompatImageView ivAppIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon4 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon5;
      AppCompatImageView ivAppIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon5 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon6;
      AppCompatImageView ivAppIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon6 == null) {
        break missingId;
      }

      id = R.id.ivRoll;
      AppCompatImageView ivRoll = ViewBindings.findChildViewById(rootView, id);
      if (ivRoll == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewIcons;
      ConstraintLayout viewIcons = ViewBindings.findChildViewById(rootView, id);
      if (viewIcons == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups found a view.
      return new AppIconsPromptBinding(rootView, btnCancel, btnNext, groupAppIcon, ivAppIcon1, ivAppIcon2,
          ivAppIcon3, ivAppIcon4, ivAppIcon5, ivAppIcon6, ivRoll, tvContent, viewIcons);
    }
    // Turns the id of the failed lookup into its full resource name, in the form package:id/entry,
    // and appends that name to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
