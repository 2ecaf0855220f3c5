/*
 * Binds a layout whose FrameLayout root holds one FragmentContainerView with id container. inflate
 * creates the view and, if asked, adds it to a parent. bind finds the container among the root's
 * descendants and throws a NullPointerException naming the id when it is absent. The other methods
 * only build a doubled class name or count locals.
 */
package cleaner.booster.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView container;

  private FragmentContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private void idleSpinA() {
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 76) {
      attrIdGroup9++;
    }
    idleSpinB();
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls getSimpleNameTwice and drops its result, then returns
   * "FragmentContainerBindingFragmentContainerBinding", since the final class's simple name is
   * fixed.
   */
  public String getDoubledSimpleName() {
    getSimpleNameTwice();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) { return simpleName; }
    return simpleName + simpleName;
  }

  public String getSimpleNameTwice() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) { return simpleName; }
    return simpleName + simpleName;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true the root is added through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.oCSmtamo2lfmfba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private void idleSpinB() {
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 55) {
      attrIdGroup9++;
    }
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      id = R.id.container;
      // findChildViewById skips rootView itself, so the container must be a descendant, not the
      // root.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast only after the container is found, so a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new FragmentContainerBinding((FrameLayout) rootView, container);
    }
    // On failure id can only be R.id.container, the sole id tried, so its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  public void idleSpinC() {
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 96) {
      attrIdGroup9++;
    }
  }
}
