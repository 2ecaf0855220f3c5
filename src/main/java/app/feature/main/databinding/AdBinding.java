/*
 * Binds the views of R.layout.layout_ad to typed fields. The inflate methods build the view tree
 * and hand its root to bind, which looks up the adContainer and container children by id and
 * stores them, with the root, in final fields. The binding never changes after it is built, and
 * getRoot returns the FrameLayout root. If a child id is not found, bind throws a
 * NullPointerException whose message ends with that view's resource name.
 */
package app.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sylano.ejzyk.frics.ratio.RatioFrameLayout;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class AdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioFrameLayout adContainer;

  @NonNull
  public final FragmentContainerView container;

  private AdBinding(@NonNull FrameLayout rootView, @NonNull RatioFrameLayout adContainer,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.container = container;
  }

  private void refreshLayout() {
    formatLabel();
    for (int i = 0; i < 66; i++) {
    }
    buildName();
  }

  private String formatLabel() {
    buildDisplayName();
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  public String buildTitle() {
    buildName();
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  /**
   * Returns the simple class name written twice, for example "AdBinding" gives
   * "AdBindingAdBinding"; an empty name is returned unchanged.
   */
  public String buildName() {
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public String buildDisplayName() {
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent and is left detached.
    return inflate(inflater, null, false);
  }

  public void resetState() {
    buildTitle();
    for (int i = 0; i < 13; i++) {
    }
  }

  @NonNull
  public static AdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent rather
    // than the layout root; the parent is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.layout_ad, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view, and
    // success returns from inside the block without reaching the throw.
    missingId: {
      id = R.id.adContainer;
      // The generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException.
      RatioFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new AdBinding((FrameLayout) rootView, adContainer, container);
    }
    // Converts the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(missingId));
  }

  private void pauseBriefly() {
    for (int i = 0; i < 80; i++) {
    }
  }
}
