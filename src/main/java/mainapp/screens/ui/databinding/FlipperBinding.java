/*
 * Wraps a layout whose root is itself a ViewFlipper and which exposes no child views. Both inflate
 * overloads create the layout and pass the new root to bind, which only checks for null and casts.
 * The single-argument inflate uses no parent and does not attach.
 */
package mainapp.screens.ui.databinding;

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

  @NonNull
  @Override
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private void waitBriefly() {
    for (int idle = 0; idle < 26; idle++) {
    }
  }

  @NonNull
  public static FlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the optional addView below can decide attachment; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.reQkztamo2lfmfbh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlipperBinding bind(@NonNull View rootView) {
    // Checked explicitly because, with no child lookups, a null would otherwise be stored by the
    // cast instead of rejected.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[]{},new byte[]{}));
    }

    // Throws a ClassCastException if the root is not a ViewFlipper.
    return new FlipperBinding((ViewFlipper) rootView);
  }

  private void waitLonger() {
    for (int idle = 0; idle < 69; idle++) {
    }
  }

  private String classNameDoubled() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  public String repeatedClassName() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  public void refreshLabels() {
    getClassLabel();
    for (int idle = 0; idle < 8; idle++) {
    }
  }

  public String getClassLabel() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  public void warmUpLabel() {
    repeatedClassName();
    for (int idle = 0; idle < 49; idle++) {
    }
  }
}
