/*
 * Binds the ad_result layout, whose LinearLayout root holds a FrameLayout for a native ad, a
 * RatioImageView icon and a result TextView. Both inflate overloads route into bind, which
 * resolves the three children by id in that order and stops at the first one missing. Fields are
 * final and set once in the private constructor, so instances come only from bind.
 */
package cleaner.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sylano.ejzyk.frics.ratio.RatioImageView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class AdResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adNativeContainer;

  @NonNull
  public final RatioImageView ivIcon;

  @NonNull
  public final TextView tvResult;

  private AdResultBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adNativeContainer, @NonNull RatioImageView ivIcon,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.adNativeContainer = adNativeContainer;
    this.ivIcon = ivIcon;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private void waitQuietly() {
    for (int i = 0; i < 38; i++) { }
  }

  /**
   * Returns the simple class name twice over, e.g. "AdResultBindingAdResultBinding"; an empty name
   * comes back as is.
   */
  public String getLabel() {
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  @NonNull
  public static AdResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand below, which
    // needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.ad_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdResultBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so after a break id names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.adNativeContainer;
      FrameLayout adNativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (adNativeContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      RatioImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AdResultBinding((LinearLayout) rootView, adNativeContainer, ivIcon, tvResult);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    // The exception message is this decoded prefix followed by the resource name of the missing
    // id, so the thrown NullPointerException names the view bind could not find.
    String missingId = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    throw new NullPointerException(missingId.concat(resourceName));
  }
}
