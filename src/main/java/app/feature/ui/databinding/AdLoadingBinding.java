/*
 * Wraps one inflated ad-loading layout in typed fields. inflate builds the view tree detached and
 * hands its root to bind, which looks up the ad container, loading image and progress bar by id,
 * then either returns a binding holding all three or throws with the resource name of the first id
 * it could not find. The fields are set once in the private constructor, so a binding only exists
 * when every child was found. The doubled-name helpers and counting loops share no state with the
 * views.
 */
package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appkit.common.ui.view.widget.LoadingImageView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class AdLoadingBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the given view to ConstraintLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LoadingImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  private AdLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull LoadingImageView imageView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns the simple class name written twice, e.g. AdLoadingBinding becomes
   * AdLoadingBindingAdLoadingBinding; an empty name is returned as is.
   */
  private String doubledSimpleNameHelper() {
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  /**
   * Computes the helper's doubled name and drops it, then builds and returns the same value
   * itself.
   */
  private String doubledSimpleNameChained() {
    doubledSimpleNameHelper();
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  private String doubledSimpleNameLinked() {
    doubledSimpleNameBase();
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  private String doubledSimpleNameBase() {
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  /**
   * Counts through 57 iterations with no body, then computes the doubled name through
   * doubledSimpleNameLinked and discards the result.
   */
  private void loopThenName() {
    for (int i = 0; i < 57; i++) {
    }
    doubledSimpleNameLinked();
  }

  public void waitLoop() {
    for (int i = 0; i < 59; i++) {
    }
  }

  private void spinIdle() {
    for (int i = 0; i < 72; i++) {
    }
  }

  /**
   * Passes no parent, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static AdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always happens detached and attaching is done by addView, so bind receives the
    // layout's own root rather than the parent; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.oCSmtamo2lfmfbv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLoadingBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      LoadingImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new AdLoadingBinding((ConstraintLayout) rootView, adContainer, imageView, progressBar);
    }
    // Turns the failing numeric id into its full resource name so the exception text identifies
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
