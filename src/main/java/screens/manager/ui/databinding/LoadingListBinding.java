/*
 * Binds the loading_list layout's seven required child views to final fields so callers can use
 * them directly. Either inflate overload creates the hierarchy and passes it to bind. bind looks
 * up each id in a fixed order and stops at the first missing one, throwing instead of building a
 * partial binding. A successful bind therefore guarantees that every field is non-null and that
 * the root is a ConstraintLayout.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

/**
 * A view binding class for the view {@code loading_list.xml}.
 */
public final class LoadingListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the top element of the inflated layout, not one of the looked-up
   * children.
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
   * A ConstraintLayout Group, a helper that references other views in the same ConstraintLayout
   * rather than containing them as children.
   */
  @NonNull
  public final Group deleteGroup;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Called only from bind, after every lookup has succeeded; no argument is checked here.
   */
  private LoadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomGroup, @NonNull Button btnCancel, @NonNull Button btnDelete,
      @NonNull Group deleteGroup, @NonNull ContentLoadingProgressBar loading,
      @NonNull RecyclerView recycler, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.deleteGroup = deleteGroup;
    this.loading = loading;
    this.recycler = recycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private void settleThenIdle() {
    idleLayout();
    for (int spin = 0; spin < 60; spin++) {
    }
  }

  /**
   * Inflates the {@code loading_list.xml} layout and binds the {@link LoadingListBinding} instance.
   */
  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the {@code loading_list.xml} layout and binds the {@link LoadingListBinding} instance.
   *
   * @param root the optional parent; the inflated layout is added to it when
   *             {@code attachToRoot} is true.
   */
  @NonNull
  public static LoadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The false argument keeps attaching separate from inflation, so a root is passed only for
    // layout params. Attaching then needs a non-null root; a null root with attachToRoot true
    // makes addView throw a NullPointerException.
    View view = inflater.inflate(R.layout.loading_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds a view hierarchy rooted at the given view.
   */
  @NonNull
  public static LoadingListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it always holds the id of the view being checked when a break
    // occurs.
    int id;
    // Breaking out of this block is the only way to reach the throw below. The return inside it is
    // reached only when all seven lookups succeed.
    missingId: {
      id = R.id.bottomGroup;
      // The search covers the root's descendants but not the root itself, so an id placed on the
      // root element would not be found.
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

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated top element is anything other than a
      // ConstraintLayout.
      return new LoadingListBinding((ConstraintLayout) rootView, bottomGroup, btnCancel, btnDelete,
          deleteGroup, loading, recycler, titleBar);
    }
    // Turns the failing id into its full resource name, in package:type/entry form, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with that resource name. With several ids missing, only the first in
    // lookup order is named.
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  public void idleLayout() {
    for (int spin = 0; spin < 65; spin++) {
    }
  }

  public String doubledSimpleName() {
    String name = getClass().getSimpleName();
    // Worked example: "LoadingListBinding" becomes "LoadingListBindingLoadingListBinding". An
    // empty simple name stays empty.
    return name.isEmpty() ? name : name + name;
  }
}
