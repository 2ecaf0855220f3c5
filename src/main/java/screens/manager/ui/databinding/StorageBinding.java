/*
 * Gives typed access to the nine required child views of the storage layout, plus its root.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or call bind on an existing hierarchy. bind resolves the ids one at a time in a fixed
 * order and throws as soon as one is absent, so a constructed binding never holds a null view. The
 * root must be a ConstraintLayout, and viewStorage is a separate ConstraintLayout nested inside
 * it.
 */
package screens.manager.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

/**
 * A view binding class for the view {@code storage.xml}.
 */
public final class StorageBinding implements ViewBinding {
  /**
   * The layout's top element, exposed through getRoot. It is never the same object as viewStorage,
   * because the lookups search only descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * A nested ConstraintLayout found by id among the root's descendants. It shares the root's type
   * but is a different view.
   */
  @NonNull
  public final ConstraintLayout viewStorage;

  /**
   * Reachable only through bind, which supplies views it has already checked for null.
   */
  private StorageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ContentLoadingProgressBar loading,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView recycler, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TitleBarView titleBar,
      @NonNull ConstraintLayout viewStorage) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.loading = loading;
    this.progressBar2 = progressBar2;
    this.recycler = recycler;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleBar = titleBar;
    this.viewStorage = viewStorage;
  }

  public void idleRefresh() {
    for (int spin = 0; spin < 93; spin++) {
    }
  }

  public String simpleTag() {
    String name = getClass().getSimpleName();
    // Worked example: "StorageBinding" gives "StorageBindingStorageBinding". An empty simple name
    // is returned as is.
    return name.isEmpty() ? name : name + name;
  }

  public String labelledTag() {
    doubledOwnName();
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  /**
   * Inflates the {@code storage.xml} layout and binds the {@link StorageBinding} instance.
   */
  @NonNull
  public static StorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  private String doubledOwnName() {
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  /**
   * Inflates the {@code storage.xml} layout and binds the {@link StorageBinding} instance.
   *
   * @param root the optional parent; the inflated layout is added to it when
   *             {@code attachToRoot} is true.
   */
  @NonNull
  public static StorageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing root lets the inflater build layout params for the top element, while false defers
    // attaching to the explicit addView below. That addView needs root to be non-null whenever
    // attachToRoot is true.
    View view = inflater.inflate(R.layout.storage, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    // Binding the fresh view goes through the same checks as any other hierarchy, so a layout
    // missing an id fails here.
    return bind(view);
  }

  /**
   * Binds a view hierarchy rooted at the given view.
   */
  @NonNull
  public static StorageBinding bind(@NonNull View rootView) {
    // Records the id being checked before each lookup. After a break it therefore names exactly
    // the view that was not found.
    int id;
    // The nine checks share one exit: the first null breaks out of this labelled block and skips
    // the return. A layout missing several ids reports only the earliest one in this order.
    missingId: {
      id = R.id.imageView3;
      // ViewBindings.findChildViewById returns null if nothing among the root's descendants
      // carries the id.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewStorage;
      // Because the search skips the root itself, this matches only a ConstraintLayout nested
      // below it, never rootView.
      ConstraintLayout viewStorage = ViewBindings.findChildViewById(rootView, id);
      if (viewStorage == null) {
        break missingId;
      }

      // Casts the root, which throws ClassCastException if the top element is not a
      // ConstraintLayout.
      return new StorageBinding((ConstraintLayout) rootView, imageView3, imageView4, loading,
          progressBar2, recycler, textView2, textView3, titleBar, viewStorage);
    }
    // Reached only through a break. getResourceName yields the package:type/entry name of the
    // missing id, for example one ending in id/textView3.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that name, which makes a layout that lacks a required view
    // easy to spot.
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction time, the same view bind received.
    return rootView;
  }
}
