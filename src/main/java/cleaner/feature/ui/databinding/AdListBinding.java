/*
 * Holds typed references to the views of the ad_list layout: a ConstraintLayout root with a
 * RatioFrameLayout ad container, a RatioImageView, a RecyclerView and a title TextView. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both paths end in bind, which looks up each child by id and builds an instance
 * only when all four are present. Once built, the final fields point into the same view tree that
 * getRoot returns.
 */
package cleaner.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sylano.ejzyk.frics.ratio.RatioImageView;
import sylano.ejzyk.frics.ratio.RatioFrameLayout;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class AdListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioFrameLayout adContainer;

  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  private AdListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioFrameLayout adContainer, @NonNull RatioImageView imageView,
      @NonNull RecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imageView = imageView;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private void waitAwhile() {
    for (int i = 0; i < 58; i++) { }
  }

  public void waitBrief() {
    for (int i = 0; i < 17; i++) { }
  }

  /**
   * Returns the class's simple name written twice, e.g. "AdListBinding" becomes
   * "AdListBindingAdListBinding"; an empty name is returned unchanged.
   */
  private String getLabel() {
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  private String getLabelAgain() {
    // The result of getLabel is discarded; the returned value is built again below in the same
    // way.
    getLabel();
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  public void waitThenGetLabel() {
    for (int i = 0; i < 71; i++) { }
    getLabel();
  }

  public String getLabelWrapped() {
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated from it; attaching is left to
    // the explicit addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.ad_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdListBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break out of the labelled block
    // leaves it at the first view not found; e.g. with adContainer present but imageView absent,
    // id ends as R.id.imageView and the later lookups never run.
    int id;
    missingId: {
      id = R.id.adContainer;
      RatioFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      RatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root of ad_list to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of the missing-view exception.
      return new AdListBinding((ConstraintLayout) rootView, adContainer, imageView, recycler,
          tvTitle);
    }
    // Reached only through a break; the full resource name of the missing id becomes the tail of
    // the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    throw new NullPointerException(missingId.concat(resourceName));
  }
}
