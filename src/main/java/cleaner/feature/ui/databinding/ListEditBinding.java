/*
 * Binds the list_edit layout, a ConstraintLayout screen with a title bar, a RecyclerView, a
 * loading indicator, an overlay view and a constraint Group for the edit controls. It also holds
 * an action bar with copy, cut, delete and send TextViews plus a select-all-or-cancel TextView.
 * bind resolves all eleven children by id in declaration order and creates the binding only when
 * each is found; the first absent id ends the search and is reported in the exception. Both
 * inflate overloads delegate to bind, so every instance has all eleven fields non-null.
 */
package cleaner.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ListEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat actionBar;

  @NonNull
  public final TextView actionCopy;

  @NonNull
  public final TextView actionCut;

  @NonNull
  public final TextView actionDelete;

  @NonNull
  public final TextView actionSend;

  @NonNull
  public final TextView btnAllOrCancel;

  /**
   * A ConstraintLayout Group only references other views by id, so changing its visibility affects
   * the views it lists rather than containing them.
   */
  @NonNull
  public final Group editGroup;

  @NonNull
  public final ContentLoadingProgressBar loading;

  /**
   * Bound as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBarView titleBar;

  private ListEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat actionBar, @NonNull TextView actionCopy,
      @NonNull TextView actionCut, @NonNull TextView actionDelete, @NonNull TextView actionSend,
      @NonNull TextView btnAllOrCancel, @NonNull Group editGroup,
      @NonNull ContentLoadingProgressBar loading, @NonNull View overlay,
      @NonNull RecyclerView recycler, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionCopy = actionCopy;
    this.actionCut = actionCut;
    this.actionDelete = actionDelete;
    this.actionSend = actionSend;
    this.btnAllOrCancel = btnAllOrCancel;
    this.editGroup = editGroup;
    this.loading = loading;
    this.overlay = overlay;
    this.recycler = recycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the simple class name doubled, e.g. "ListEditBindingListEditBinding", or the empty
   * name unchanged.
   */
  public String getLabel() {
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  private String getLabelChecked() {
    // The doubled name from getSimpleNameTwice is not used; the same value is computed again
    // below.
    getSimpleNameTwice();
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  public String getSimpleNameTwice() {
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  public void spinAndLabel() {
    for (int i = 0; i < 92; i++) { }
    getSimpleNameTwice();
  }

  private void waitBriefly() {
    for (int i = 0; i < 93; i++) { }
  }

  public void waitShortly() {
    for (int i = 0; i < 66; i++) { }
  }

  public void waitMinimal() {
    for (int i = 0; i < 62; i++) { }
  }

  @NonNull
  public static ListEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the explicit addView below controls attachment; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEditBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; e.g. if actionBar through btnAllOrCancel are found but
    // editGroup is absent, id ends as R.id.editGroup and loading, overlay, recycler and titleBar
    // are never searched.
    int id;
    missingId: {
      id = R.id.actionBar;
      LinearLayoutCompat actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actionCopy;
      TextView actionCopy = ViewBindings.findChildViewById(rootView, id);
      if (actionCopy == null) {
        break missingId;
      }

      id = R.id.actionCut;
      TextView actionCut = ViewBindings.findChildViewById(rootView, id);
      if (actionCut == null) {
        break missingId;
      }

      id = R.id.actionDelete;
      TextView actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.actionSend;
      TextView actionSend = ViewBindings.findChildViewById(rootView, id);
      if (actionSend == null) {
        break missingId;
      }

      id = R.id.btnAllOrCancel;
      TextView btnAllOrCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnAllOrCancel == null) {
        break missingId;
      }

      id = R.id.editGroup;
      Group editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.overlay;
      // With View as the declared type, this lookup can fail only because the id is missing, never
      // because of the view's class.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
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

      // Arguments follow the constructor's parameter order; the root cast needs list_edit's top
      // element to be a ConstraintLayout.
      return new ListEditBinding((ConstraintLayout) rootView, actionBar, actionCopy, actionCut,
          actionDelete, actionSend, btnAllOrCancel, editGroup, loading, overlay, recycler,
          titleBar);
    }
    // Only reachable by breaking out of the labelled block, so id here is always the first
    // unresolved view.
    String resourceName = rootView.getResources().getResourceName(id);
    // The exception text is this decoded prefix concatenated with the missing view's resource
    // name.
    String missingId = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    throw new NullPointerException(missingId.concat(resourceName));
  }
}
