/*
 * Binds R.layout.layout_flipper, whose root is a ViewFlipper with no child views bound. inflate
 * creates the tree and bind wraps the root in a binding whose getRoot returns it.
 */
package app.feature.main.databinding;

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

  private void settleFrames() {
    for (int i = 0; i < 75; i++) {
    }
    idleLoop();
  }

  private void pauseBriefly() {
    for (int i = 0; i < 13; i++) {
    }
    formatLabel();
  }

  /**
   * Returns the simple class name doubled, for example "FlipperBinding" becomes
   * "FlipperBindingFlipperBinding"; an empty name is returned unchanged.
   */
  private String formatLabel() {
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  private void idleLoop() {
    for (int i = 0; i < 56; i++) {
    }
  }

  @NonNull
  public static FlipperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  public void flushBuffers() {
    for (int i = 0; i < 78; i++) {
    }
  }

  @NonNull
  public static FlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the flipper itself instead of the parent; attaching
    // happens below only when asked.
    View root = inflater.inflate(R.layout.layout_flipper, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException before any cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}));
    }
    // The root must be a ViewFlipper, otherwise the cast throws ClassCastException.
    return new FlipperBinding((ViewFlipper) rootView);
  }
}
