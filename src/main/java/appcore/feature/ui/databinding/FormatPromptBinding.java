/*
 * Binds a small prompt whose FrameLayout root holds an action button, an image and a content text.
 * The inflate overloads build the root detached and add it to the parent only on request. bind
 * then resolves the three children by id in a fixed order. The first missing child is reported
 * through a NullPointerException that carries its resource name.
 */
package appcore.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class FormatPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDeal;

  @NonNull
  public final AppCompatImageView ivFormat;

  @NonNull
  public final TextView tvContent;

  private FormatPromptBinding(@NonNull FrameLayout rootView, @NonNull Button btnDeal,
      @NonNull AppCompatImageView ivFormat, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnDeal = btnDeal;
    this.ivFormat = ivFormat;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private String simpleTag() {
    String simpleClassName = getClass().getSimpleName();
    if (simpleClassName.isEmpty()) {
      return simpleClassName;
    }
    return simpleClassName + simpleClassName;
  }

  public void idleHum() {
    for (int i = 0; i < 36; i++) {
    }
  }

  public void idleSweep() {
    for (int i = 0; i < 35; i++) {
    }
  }

  @NonNull
  public static FormatPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormatPromptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching applies the parent's layout params while keeping
    // the inflated root as the returned view.
    View root = inflater.inflate(R.layout.reQkztamo2lfmfac, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the simple class name doubled, so "FormatPromptBinding" becomes
   * "FormatPromptBindingFormatPromptBinding". An empty name comes back unchanged.
   */
  public String refreshTag() {
    simpleTag();
    String simpleClassName = getClass().getSimpleName();
    if (simpleClassName.isEmpty()) {
      return simpleClassName;
    }
    return simpleClassName + simpleClassName;
  }

  @NonNull
  public static FormatPromptBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup currently being tried. A break leaves the block with the missing
    // child's id still in it.
    missingId: {
      id = R.id.btnDeal;
      Button btnDeal = ViewBindings.findChildViewById(rootView, id);
      if (btnDeal == null) {
        break missingId;
      }

      id = R.id.ivFormat;
      AppCompatImageView ivFormat = ViewBindings.findChildViewById(rootView, id);
      if (ivFormat == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children were found, and it throws
      // ClassCastException for any other root type.
      return new FormatPromptBinding((FrameLayout) rootView, btnDeal, ivFormat, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
