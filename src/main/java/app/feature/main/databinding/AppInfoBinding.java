/*
 * Binds the views of R.layout.layout_app_info: inflate creates the tree, and bind finds the app
 * icon, title bar and version text below the LinearLayout root and keeps them in final fields.
 * Lookups run in a fixed order, and the first id that is not found stops binding with a
 * NullPointerException naming that resource.
 */
package app.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class AppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvVersion;

  private AppInfoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivAppIcon,
      @NonNull TitleBarView titleBar, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
  }

  private void warmUp() {
    for (int i = 0; i < 76; i++) {
    }
  }

  private void coolDown() {
    for (int i = 0; i < 27; i++) {
    }
  }

  private String formatLabel() {
    buildName();
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Gives the simple class name twice, for example "AppInfoBinding" becomes
   * "AppInfoBindingAppInfoBinding"; an empty name comes back as it is.
   */
  public String buildName() {
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_app_info, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent, otherwise this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInfoBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found.
    int id;
    // id is updated before every lookup, so leaving the block by break means id names the view
    // that was missing.
    missingId: {
      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Reached only when ivAppIcon was found; a missing titleBar ends binding here and tvVersion
      // is not checked.
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the layout root is not a LinearLayout.
      return new AppInfoBinding((LinearLayout) rootView, ivAppIcon, titleBar, tvVersion);
    }
    // getResourceName turns the missing id into its resource name, which the exception message
    // ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
