/*
 * Wraps the manage_list layout: a title bar, a list, a loading indicator, two buttons and a
 * constraint Group, all under a ConstraintLayout root. inflate builds the tree and bind resolves
 * the six children by id, stopping with an exception that names the first one absent. Callers
 * reach the views through the final public fields and the root through getRoot. The other methods
 * either return the class's simple name doubled, directly or after a discarded call, or run loops
 * with empty bodies.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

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

public final class ManageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint-layout Group, which applies visibility to all the views it references, so the
   * action buttons can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final Button btnAllCancel;

  @NonNull
  public final Button btnRemove;

  /**
   * A ContentLoadingProgressBar, which delays showing and hiding itself so short loads do not
   * flash the indicator.
   */
  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBarView titleBar;

  private ManageListBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionGroup,
      @NonNull Button btnAllCancel, @NonNull Button btnRemove,
      @NonNull ContentLoadingProgressBar loading, @NonNull RecyclerView recycler,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.btnAllCancel = btnAllCancel;
    this.btnRemove = btnRemove;
    this.loading = loading;
    this.recycler = recycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageListBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is left unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below; the parent still
    // decides the root's layout params.
    View root = inflater.inflate(R.layout.manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Six lookups in field order; id always holds the one last tried, so the message below names
    // exactly the missing view.
    missingId: {
      id = R.id.actionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.btnAllCancel;
      Button btnAllCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCancel == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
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

      // Built only after every lookup succeeds; the root cast fails with ClassCastException for a
      // non-ConstraintLayout root.
      return new ManageListBinding((ConstraintLayout) rootView, actionGroup, btnAllCancel,
          btnRemove, loading, recycler, titleBar);
    }
    // Maps the failing id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  private String doubledSimpleName() {
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }

  public void spinLong() {
    for (int slowSpin = 0; slowSpin < 73; slowSpin++) {
    }
  }

  /**
   * Returns ManageListBindingManageListBinding for this class; an empty simple name is returned
   * unchanged.
   */
  public String getDoubledSimpleName() {
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }

  private void idleSpinMedium() {
    for (int slowSpin = 0; slowSpin < 93; slowSpin++) {
    }
  }

  /**
   * The inner call's result is thrown away; the returned value is built again from the simple
   * name.
   */
  public String getDoubledSimpleNameWrapped() {
    getDoubledSimpleName();
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }

  /**
   * Runs 53 empty iterations, then calls getDoubledSimpleNameWrapped and ignores its result.
   */
  private void idleThenDescribe() {
    for (int slowSpin = 0; slowSpin < 53; slowSpin++) {
    }
    getDoubledSimpleNameWrapped();
  }

  private void idleSpinShort() {
    for (int slowSpin = 0; slowSpin < 64; slowSpin++) {
    }
  }
}
