/*
 * Binds the scroll_list layout, whose root is a NestedScrollView holding a RatioFrameLayout under
 * adContainer and two RecyclerViews under recycler and recycler1. inflate builds the tree
 * unattached, adds it to the parent only on request, and passes the new root to bind. bind fills
 * the three fields or throws a NullPointerException naming the first missing id. The methods
 * reload, getName and refresh form call chains down to formatName and render, and none of them
 * touches the bound views.
 */
package appcore.ui.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sylano.ejzyk.frics.ratio.RatioFrameLayout;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RatioFrameLayout adContainer;

  /**
   * recycler and recycler1 share a type, so their order in bind and in the constructor call must
   * stay aligned. Swapping them would compile but hand each field the other's view.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recycler1;

  private ScrollListBinding(@NonNull NestedScrollView rootView,
      @NonNull RatioFrameLayout adContainer, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recycler1) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.recycler = recycler;
    this.recycler1 = recycler1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that lookup. For example, a missing
    // recycler1 after two hits gives a message ending in its resource name.
    missingId: {
      id = R.id.adContainer;
      RatioFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView, or bind fails here with a
      // ClassCastException.
      return new ScrollListBinding((NestedScrollView) rootView, adContainer, recycler, recycler1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a decoded prefix followed by the full resource name of the id that was not
    // found.
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  private void prepareList() {
    for (int i = 0; i < 68; i++) {

    }
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  private String formatName() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * Calls render before running its own 40-step loop.
   */
  private void refresh() {
    render();
    for (int i = 0; i < 40; i++) {

    }
  }

  /**
   * Runs a fixed 50-step loop, then calls getName, which starts the getDisplayLabel and formatName
   * chain.
   */
  public void reload() {
    for (int i = 0; i < 50; i++) {

    }
    getName();
  }

  /**
   * Calls getDisplayLabel, which calls formatName, then returns
   * ScrollListBindingScrollListBinding. An empty simple name would be returned as it is.
   */
  public String getName() {
    getDisplayLabel();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  public String getDisplayLabel() {
    formatName();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned root is the NestedScrollView itself and can go straight
    // to bind.
    View root = inflater.inflate(R.layout.scroll_list, parent, false);
    // Manual attaching needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public void render() {
    for (int i = 0; i < 42; i++) {

    }
  }
}
