/*
 * Wraps a layout whose root is a ViewFlipper and has no child references. The inflate overloads
 * create the view, and bind casts it, so getRoot returns the flipper with its narrowed type.
 */
package cleaner.booster.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class FlipperBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  private FlipperBinding(@NonNull ViewFlipper rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  private String getSimpleNameTwice() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) { return simpleName; }
    return simpleName + simpleName;
  }

  @NonNull
  public static FlipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  public void idleSpinA() {
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 75) {
      attrIdGroup9++;
    }
    idleSpinB();
  }

  @NonNull
  public static FlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.reQkztamo2lfmfce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }

    // The cast throws ClassCastException if rootView is not a ViewFlipper; no other check is made.
    return new FlipperBinding((ViewFlipper) rootView);
  }

  public void idleSpinB() {
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 87) {
      attrIdGroup9++;
    }
  }
}
