/*
 * Binds R.layout.layout_image_ad, a ConstraintLayout with an ad host frame, two image views and a
 * progress bar. The inflate methods build the tree and pass its root to bind, which looks up
 * adContainer, imageView, imageView1 and progressBar in that order below the root. The first id
 * not found stops binding with a NullPointerException that names it; otherwise all four views and
 * the root go into final fields.
 */
package app.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sylano.ejzyk.frics.ratio.RatioImageView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ImageAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FrameLayout found under id adContainer, the first id bind checks.
   */
  @NonNull
  public final FrameLayout adContainer;

  /**
   * RatioImageView under id imageView, checked second.
   */
  @NonNull
  public final RatioImageView imageView;

  /**
   * Plain ImageView under id imageView1, checked third.
   */
  @NonNull
  public final ImageView imageView1;

  /**
   * Progress bar under id progressBar, the last lookup in bind.
   */
  @NonNull
  public final ProgressBar progressBar;

  private ImageAdBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull RatioImageView imageView, @NonNull ImageView imageView1, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.progressBar = progressBar;
  }

  private void refreshLayout() {
    for (int i = 0; i < 77; i++) {
    }
    buildDisplayName();
  }

  private String buildName() {
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private String formatLabel() {
    buildName();
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  private String buildTitle() {
    buildDisplayName();
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @NonNull
  public static ImageAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  public void resetState() {
    formatLabel();
    for (int i = 0; i < 57; i++) {
    }
    buildDisplayName();
  }

  public void settleFrames() {
    for (int i = 0; i < 78; i++) {
    }
  }

  /**
   * Gives the simple class name twice, for example "ImageAdBinding" becomes
   * "ImageAdBindingImageAdBinding"; an empty name is returned unchanged.
   */
  public String buildDisplayName() {
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @NonNull
  public static ImageAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the call returns the layout root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_image_ad, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageAdBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view while success returns
    // from inside the block.
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      // Assignment casts to RatioImageView, so another view class under this id throws
      // ClassCastException.
      RatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      // Reached only when adContainer and imageView were both found; a missing imageView1 means
      // progressBar is never checked.
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ImageAdBinding((ConstraintLayout) rootView, adContainer, imageView, imageView1,
          progressBar);
    }
    // Converts the missing id into its resource name, which the exception message ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(missingId));
  }

  public void idleLoop() {
    for (int i = 0; i < 98; i++) {
    }
  }
}
