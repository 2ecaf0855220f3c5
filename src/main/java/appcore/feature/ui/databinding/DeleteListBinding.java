/*
 * Binds a delete-list screen whose ConstraintLayout root must contain five children: a bottom
 * group, a delete button, a header container, a RecyclerView and a title bar. Both inflate
 * overloads inflate the layout without attaching it and add the root to the parent only when
 * asked. They then pass the root to bind, which resolves each child by id. bind fails on the first
 * missing child, naming it by resource name. The root must really be a ConstraintLayout, because
 * bind casts it only after every child has been found.
 */
package appcore.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class DeleteListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns that type without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomGroup;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBarView titleBar;

  private DeleteListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomGroup,
      @NonNull Button btnDelete, @NonNull FrameLayout headerContainer,
      @NonNull RecyclerView recycler, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.btnDelete = btnDelete;
    this.headerContainer = headerContainer;
    this.recycler = recycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private String baseTag() {
    String simpleClassName = getClass().getSimpleName();
    if (simpleClassName.isEmpty()) {
      return simpleClassName;
    }
    return simpleClassName + simpleClassName;
  }

  private String tagName() {
    String simpleClassName = getClass().getSimpleName();
    if (simpleClassName.isEmpty()) {
      return simpleClassName;
    }
    return simpleClassName + simpleClassName;
  }

  private String refreshTag() {
    tagName();
    String simpleClassName = getClass().getSimpleName();
    if (simpleClassName.isEmpty()) {
      return simpleClassName;
    }
    return simpleClassName + simpleClassName;
  }

  private String describeTag() {
    baseTag();
    String simpleClassName = getClass().getSimpleName();
    if (simpleClassName.isEmpty()) {
      return simpleClassName;
    }
    return simpleClassName + simpleClassName;
  }

  private void pauseRefresh() {
    for (int i = 0; i < 93; i++) {
    }
    refreshTag();
  }

  private void idleRefresh() {
    for (int i = 0; i < 16; i++) {
    }
    refreshTag();
  }

  public void idleScan() {
    for (int i = 0; i < 51; i++) {
    }
  }

  @NonNull
  public static DeleteListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no layout params and the view stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false still lets parent build layout params from the
    // root's attributes. The returned view is then the inflated root rather than parent.
    View root = inflater.inflate(R.layout.reQkztamo2lfmfav, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException after
      // the layout has already been inflated.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that, after a break, it names the child that could not be
    // found.
    missingId: {
      id = R.id.bottomGroup;
      FrameLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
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

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. That check only
      // happens after all five children were found.
      return new DeleteListBinding((ConstraintLayout) rootView, bottomGroup, btnDelete, headerContainer,
          recycler, titleBar);
    }
    // getResourceName turns the failed id into a package:id/entry string, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
