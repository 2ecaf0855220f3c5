/*
 * Wraps an inflated app-prompt layout, a LinearLayout holding two buttons, two images and two text
 * views, in typed fields. inflate builds the tree detached, optionally adds it to a parent, and
 * passes the root to bind, which looks up each child by id in a fixed order and throws with the
 * first missing id's resource name. The root is exposed twice, through getRoot and the public root
 * field, both pointing at the same view. The doubled-name methods and loops touch no view state.
 */
package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class AppPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final FrameLayout btnLook;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivScenes;

  /**
   * Same object as rootView; bind fills it by casting the root instead of by an id lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvContent;

  private AppPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull FrameLayout btnLook, @NonNull ImageView ivAppIcon, @NonNull ImageView ivScenes,
      @NonNull LinearLayout root, @NonNull TextView tvAppName, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLook = btnLook;
    this.ivAppIcon = ivAppIcon;
    this.ivScenes = ivScenes;
    this.root = root;
    this.tvAppName = tvAppName;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Computes doubledSimpleName and discards it, then returns the simple class name written twice,
   * e.g. AppPromptBinding becomes AppPromptBindingAppPromptBinding.
   */
  public String doubledSimpleNameAfterRefresh() {
    doubledSimpleName();
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  /**
   * After 49 empty iterations it computes the doubled name three times: twice inside
   * doubledSimpleNameAfterRefresh's chain and once directly; every result is dropped.
   */
  public void idleLoop() {
    for (int i = 0; i < 49; i++) {
    }
    doubledSimpleNameAfterRefresh();
    doubledSimpleName();
  }

  public String doubledSimpleName() {
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  private void idleSpin() {
    for (int i = 0; i < 71; i++) {
    }
  }

  public void spinWait() {
    for (int i = 0; i < 94; i++) {
    }
  }

  @NonNull
  public static AppPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params while keeping the
    // returned view as the layout root.
    View root = inflater.inflate(R.layout.reQkztamo2lfmfar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppPromptBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing only the earliest one here is
      // reported.
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLook;
      FrameLayout btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivScenes;
      ImageView ivScenes = ViewBindings.findChildViewById(rootView, id);
      if (ivScenes == null) {
        break missingId;
      }

      // This step has no lookup and so no id to report; if the root is not a LinearLayout the cast
      // throws ClassCastException here, before tvAppName is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AppPromptBinding((LinearLayout) rootView, btnCancel, btnLook, ivAppIcon, ivScenes,
          root, tvAppName, tvContent);
    }
    // getResourceName expands the id kept from the failed step into a readable resource name
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
