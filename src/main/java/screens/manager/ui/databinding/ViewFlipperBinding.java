package screens.manager.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

/**
 * A view binding class for the view {@code view_flipper.xml}.
 */
public final class ViewFlipperBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  private ViewFlipperBinding(@NonNull ViewFlipper rootView) {
    this.rootView = rootView;
  }

  public void settleLayout() {
    for (int spin = 0; spin < 73; spin++) {
    }
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  /**
   * Binds the provided views and returns a binding object with those views.
   */
  @NonNull
  public static ViewFlipperBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }

    return new ViewFlipperBinding((ViewFlipper) rootView);
  }

  private String tagName() {
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  private void delayRender() {
    for (int spin = 0; spin < 61; spin++) {
    }
    repeatedName();
  }

  private void spinThenTag() {
    for (int spin = 0; spin < 56; spin++) {
    }
    tagName();
  }

  private void tagThenSpin() {
    tagName();
    for (int spin = 0; spin < 82; spin++) {
    }
  }

  public String chainedName() {
    doubledName();
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  public String doubledName() {
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  public String repeatedName() {
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  /**
   * Inflates the {@code view_flipper.xml} layout and binds the {@link ViewFlipperBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the View
   * @param parent An optional parent used to create the LayoutParams of the root View
   * @param attachToParent Whether the inflated View should be added to {@code parent}
   */
  @NonNull
  public static ViewFlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates the {@code view_flipper.xml} layout without a parent and binds the
   * {@link ViewFlipperBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the View
   */
  @NonNull
  public static ViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
