/*
 * Binds R.layout.layout_content, a ConstraintLayout holding a Lottie animation view and two text
 * views. bind looks up lottieView, tvContent and tvPath in that order below the root and stops at
 * the first one not found with a NullPointerException naming it. The root is stored twice: in the
 * private field returned by getRoot and in the public rootView field, which both reference the
 * same layout object.
 */
package app.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * The same ConstraintLayout as rootView_, offered as a public field; bind casts the root once
   * more to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPath;

  private ContentBinding(@NonNull ConstraintLayout rootView_, @NonNull LottieAnimationView lottieView,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvPath) {
    this.rootView_ = rootView_;
    this.lottieView = lottieView;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvPath = tvPath;
  }

  private String formatLabel() {
    buildTitle();
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  private String buildTitle() {
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  private String buildName() {
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  public void refreshLayout() {
    for (int i = 0; i < 65; i++) {
    }
    buildDisplayName();
  }

  public void resetState() {
    buildName();
    for (int i = 0; i < 28; i++) {
    }
    buildDisplayName();
  }

  public String buildDisplayName() {
    formatLabel();
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind needs; the parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.layout_content, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // id holds the first child view that could not be found.
    int id;
    // Each lookup sets id first, so after a break id holds the first missing view.
    missingId: {
      id = R.id.lottieView;
      // The found view is cast to LottieAnimationView on assignment, so another view type under
      // this id throws ClassCastException.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }
      // Reached only after lottieView is found; throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, so getRoot and the public rootView field
      // return one view.
      return new ContentBinding((ConstraintLayout) rootView, lottieView, rootLayout, tvContent,
          tvPath);
    }
    // The numeric id becomes its resource name for the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
