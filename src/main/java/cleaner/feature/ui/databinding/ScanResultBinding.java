/*
 * Binds the scan_result layout: a ConstraintLayout root holding a Lottie animation view and two
 * TextViews for content and a path. inflate builds the tree and hands the root to bind. bind
 * resolves lottieView, tvContent and tvPath in that order and throws with the name of the first
 * missing id.
 */
package cleaner.feature.ui.databinding;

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

public final class ScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library; bind only requires that the view with this id
   * is of that class.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPath;

  private ScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvContent,
      @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.tvContent = tvContent;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private void waitQuietly() {
    for (int i = 0; i < 39; i++) { }
  }

  /**
   * Runs its own loop, then waitQuietly twice; none of these steps reads or changes a field.
   */
  private void pauseTwice() {
    for (int i = 0; i < 49; i++) { }
    waitQuietly();
    waitQuietly();
  }

  public void pauseOnce() {
    for (int i = 0; i < 57; i++) { }
    waitQuietly();
  }

  /**
   * Returns the simple name concatenated with itself, e.g. "ScanResultBindingScanResultBinding";
   * an empty name is returned as is.
   */
  public String getLabel() {
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  @NonNull
  public static ScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanResultBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves the id of the view that was not found, e.g.
    // R.id.tvPath when only that view is absent.
    int id;
    missingId: {
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ScanResultBinding((ConstraintLayout) rootView, lottieView, tvContent, tvPath);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    // Builds the exception message from this decoded prefix and the resource name of the missing
    // id.
    String missingId = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    throw new NullPointerException(missingId.concat(resourceName));
  }
}
