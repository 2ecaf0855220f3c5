/*
 * Wraps an inflated layout made of a title bar above a RecyclerView inside a LinearLayout root in
 * typed fields. inflate creates the tree detached, adds it to a parent on request, and passes the
 * root to bind, which looks up the recycler and title bar by id and throws with the first missing
 * id's resource name. Fields are final and set only by the private constructor. The doubled-name
 * helpers and counting loops work only on the class name.
 */
package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class RecyclerTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TitleBarView titleBar;

  private RecyclerTitleBarBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the simple class name written twice, e.g. RecyclerTitleBarBinding becomes
   * RecyclerTitleBarBindingRecyclerTitleBarBinding.
   */
  private String doubledSimpleNameHelper() {
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  private String doubledSimpleNameChained() {
    doubledSimpleNameHelper();
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  /**
   * Computes the doubled name first and discards it, then counts 55 empty iterations.
   */
  public void runDoubledNameLoop() {
    doubledSimpleName();
    for (int i = 0; i < 55; i++) {
    }
  }

  public String doubledSimpleName() {
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  /**
   * Counts 10 empty iterations, then computes the helper's doubled name and drops it.
   */
  public void pauseAndDoubleName() {
    for (int i = 0; i < 10; i++) {
    }
    doubledSimpleNameHelper();
  }

  public void idleWait() {
    for (int i = 0; i < 47; i++) {
    }
  }

  @NonNull
  public static RecyclerTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so the returned view is the layout's own LinearLayout root;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.reQkztamo2lfmezv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTitleBarBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error below.
    int id;
    missingId: {
      // The recycler is checked before the title bar, so if both are missing the recycler's id is
      // reported.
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

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new RecyclerTitleBarBinding((LinearLayout) rootView, recycler, titleBar);
    }
    // The id left by the failed step is expanded into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
