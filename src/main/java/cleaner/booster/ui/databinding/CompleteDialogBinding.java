/*
 * Holds typed references to the views of a dialog layout: close and next buttons, a progress area,
 * a completion group, an animation view, a ratio image and five guidelines. Instances come only
 * from bind. bind looks up each child by id under a given root and throws a NullPointerException
 * naming the first id it cannot find. inflate adds the layout's views into a caller-supplied
 * parent and then binds that parent itself. The remaining helpers only read the class's simple
 * name or count a local variable, and none of them touches the view fields.
 */
package cleaner.booster.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import sylano.ejzyk.frics.ratio.RatioImageView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class CompleteDialogBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever bind received; after inflate it is the parent, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Group groupComplete;

  /**
   * findChildViewById is generic, so if the view under this id is not a ConstraintLayout the
   * assignment in bind throws ClassCastException instead of yielding null.
   */
  @NonNull
  public final ConstraintLayout groupProgress;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final RatioImageView ivTop;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only bind calls this, after every lookup returned non-null, so the constructor does no
   * checking of its own.
   */
  private CompleteDialogBinding(@NonNull View rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnNext, @NonNull Group groupComplete,
      @NonNull ConstraintLayout groupProgress, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull RatioImageView ivTop,
      @NonNull LottieAnimationView lottieView, @NonNull TextView tvContent,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.groupComplete = groupComplete;
    this.groupProgress = groupProgress;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.ivTop = ivTop;
    this.lottieView = lottieView;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Calls getSimpleNameTwice and drops its result, then counts a local from 0 to 33; no field or
   * view changes.
   */
  private void idleSpinA() {
    getSimpleNameTwice();
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 33) {
      attrIdGroup9++;
    }
  }

  /**
   * Because the class is final, getSimpleName is always "CompleteDialogBinding", so this returns
   * "CompleteDialogBindingCompleteDialogBinding"; an empty name would be returned unchanged.
   */
  private String getDoubledClassName() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) { return simpleName; }
    return simpleName + simpleName;
  }

  private String getSimpleNameTwice() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) { return simpleName; }
    return simpleName + simpleName;
  }

  /**
   * Uses the two-argument LayoutInflater.inflate, which attaches the inflated views to parent,
   * then binds parent itself, so bind searches parent's descendants and getRoot returns parent.
   */
  @NonNull
  public static CompleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because a null parent would leave nothing to attach to or bind; the
    // exception is thrown before anything is inflated.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }
    // The return value is ignored: with a non-null root the two-argument inflate returns that
    // root, which is parent already.
    inflater.inflate(R.layout.reQkztamo2lfmfcd, parent);
    return bind(parent);
  }

  private void idleSpinB() {
    getDoubledSimpleName();
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 10) {
      attrIdGroup9++;
    }
  }

  public String getDoubledSimpleName() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) { return simpleName; }
    return simpleName + simpleName;
  }

  public void idleSpinC() {
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 58) {
      attrIdGroup9++;
    }
    getSimpleNameTwice();
  }

  /**
   * Looks up thirteen children in a fixed order and builds the binding only if all are present;
   * the first missing one ends the search, so later ids are never checked.
   */
  @NonNull
  public static CompleteDialogBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the failing id; swapping
      // these two lines would report the previous view's name.
      id = R.id.btnClose;
      // findChildViewById searches rootView's descendants but not rootView itself, and returns
      // null when nothing matches, which the null checks rely on.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.groupComplete;
      Group groupComplete = ViewBindings.findChildViewById(rootView, id);
      if (groupComplete == null) {
        break missingId;
      }

      id = R.id.groupProgress;
      ConstraintLayout groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      RatioImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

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

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views.
      return new CompleteDialogBinding(rootView, btnClose, btnNext, groupComplete, groupProgress,
          guideline1, guideline2, guideline3, guideline4, guideline5, ivTop, lottieView, tvContent,
          tvProgress);
    }
    // Turns the failing id into its package:type/entry resource name. For example, if btnNext is
    // missing, id is R.id.btnNext and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  public void idleSpinD() {
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 44) {
      attrIdGroup9++;
    }
  }
}
