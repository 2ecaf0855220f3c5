/*
 * Binds R.layout.layout_container, whose FrameLayout root is itself the container view. bind
 * therefore looks up no children: it casts the root once and stores the same object in both the
 * root field and the public container field. The inflate methods build the tree and pass its root
 * to bind.
 */
package app.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed publicly for callers that place content into it.
   */
  @NonNull
  public final FrameLayout container;

  private ContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  private void refreshLayout() {
    for (int i = 0; i < 55; i++) {
    }
    updateLayout();
  }

  private String formatLabel() {
    buildTitle();
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  private String buildTitle() {
    buildName();
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  private void updateLayout() {
    resetState();
    for (int i = 0; i < 32; i++) {
    }
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public void resetState() {
    for (int i = 0; i < 86; i++) {
    }
    buildTitle();
  }

  /**
   * Produces the simple class name repeated once more, for example "ContainerBinding" gives
   * "ContainerBindingContainerBinding"; an empty name is returned unchanged.
   */
  public String buildName() {
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent; attaching
    // happens below.
    View root = inflater.inflate(R.layout.layout_container, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBinding bind(@NonNull View rootView) {
    // A null root stops binding before the cast with a NullPointerException.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}));
    }
    // The root is the container, so a root that is not a FrameLayout throws ClassCastException
    // here.
    FrameLayout container = (FrameLayout) rootView;

    return new ContainerBinding((FrameLayout) rootView, container);
  }
}
