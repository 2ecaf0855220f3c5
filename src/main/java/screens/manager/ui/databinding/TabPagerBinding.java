/*
 * Wraps the tab_pager layout, which has a title bar, a tab strip, a pager and a bottom delete
 * area. It exposes each of these as a non-null public field. The inflate overloads create the
 * hierarchy and delegate to bind, which checks the seven ids in a fixed order and throws on the
 * first absent one. Only after every lookup succeeds is the private constructor called, and the
 * root must be a ConstraintLayout.
 */
package screens.manager.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

/**
 * A view binding class for the view {@code tab_pager.xml}.
 */
public final class TabPagerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the view handed to bind, not found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomGroup;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  /**
   * A ConstraintLayout Group helper; it refers to sibling views inside the same ConstraintLayout
   * instead of holding them as children.
   */
  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Called solely from bind once all lookups are non-null; it performs no checks of its own.
   */
  private TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomGroup,
      @NonNull Button btnCancel, @NonNull Button btnDelete, @NonNull Group deleteGroup,
      @NonNull TabLayout tabLayout, @NonNull TitleBarView titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.deleteGroup = deleteGroup;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public String doubledSimpleName() {
    String name = getClass().getSimpleName();
    // Worked example: "TabPagerBinding" becomes "TabPagerBindingTabPagerBinding". If the simple
    // name is empty, the empty string is returned.
    return name.isEmpty() ? name : name + name;
  }

  private void idleSpin() {
    for (int spin = 0; spin < 33; spin++) {
    }
  }

  private String doubledNameAfterUtil() {
    doubledSimpleName();
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private void idleThenTag() {
    for (int spin = 0; spin < 78; spin++) {
    }
    doubledNameAfterUtil();
  }

  /**
   * Inflates the {@code tab_pager.xml} layout and binds the {@link TabPagerBinding} instance.
   */
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code tab_pager.xml} layout and binds the {@link TabPagerBinding} instance.
   *
   * @param root the optional parent; the inflated layout is added to it when
   *             {@code attachToRoot} is true.
   */
  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflation always passes false and leaves attaching to the addView below. The root is used
    // only to derive the top element's layout params. If attachToRoot is true, root must not be
    // null, or addView throws a NullPointerException.
    View view = inflater.inflate(R.layout.tab_pager, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a view hierarchy rooted at the given view.
   */
  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so when a check fails it still holds the id that was
    // missing.
    int id;
    // The first failed lookup breaks out of this labelled block to the error path. Later ids are
    // then never checked, so only one missing view is reported.
    missingId: {
      id = R.id.bottomGroup;
      // Searches the root's descendants only; an id set on the root element itself is not matched.
      FrameLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.deleteGroup;
      Group deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the top element of the hierarchy is not a
      // ConstraintLayout.
      return new TabPagerBinding((ConstraintLayout) rootView, bottomGroup, btnCancel, btnDelete,
          deleteGroup, tabLayout, titleBar, viewPager);
    }
    // Converts the failing id to its package:type/entry resource name, for example one ending in
    // id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with a message that ends in the missing view's name, so a layout lacking a required
    // id fails at bind time.
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
