/*
 * Holds references to four children under a ConstraintLayout root: a Space, an animation view, a
 * RecyclerView and a TextView. inflate produces the root and optionally adds it to a parent. bind
 * looks the children up in field order and throws a NullPointerException naming the first missing
 * id. The extra helpers compute a doubled class name or count locals and leave the fields alone.
 */
package cleaner.booster.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ListStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as Space, so the view carrying R.id.frameLayout must be a Space or bind fails its cast.
   */
  @NonNull
  public final Space frameLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, once all four lookups succeeded, so no argument reaches it as null.
   */
  private ListStateBinding(@NonNull ConstraintLayout rootView, @NonNull Space frameLayout,
      @NonNull LottieAnimationView lottieView, @NonNull RecyclerView recycler,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.lottieView = lottieView;
    this.recycler = recycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private void idleSpinA() {
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 51) {
      attrIdGroup9++;
    }
  }

  private void idleSpinB() {
    int attrIdGroup9 = 0;
    while (attrIdGroup9 < 85) {
      attrIdGroup9++;
    }
  }

  /**
   * Calls getDoubledSimpleName, which in turn calls getSimpleNameTwice, then computes the same
   * doubled name again and returns only that last result.
   */
  private String refreshAndGetName() {
    getDoubledSimpleName();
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
   * Returns "ListStateBindingListStateBinding"; the earlier getSimpleNameTwice call does not
   * affect the result.
   */
  public String getDoubledSimpleName() {
    getSimpleNameTwice();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) { return simpleName; }
    return simpleName + simpleName;
  }

  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is left to addView, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.reQkztamo2lfmf__, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStateBinding bind(@NonNull View rootView) {
    // Leaving the block means a required child view was not found; id names it.
    int id;
    missingId: {
      // The order is frameLayout, lottieView, recycler, textView. If both recycler and textView
      // are missing, only recycler is reported because the first break ends the block.
      id = R.id.frameLayout;
      Space frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast after all children are found, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ListStateBinding((ConstraintLayout) rootView, frameLayout, lottieView, recycler,
          textView);
    }
    // id still holds the failing lookup's id; its resource name is appended to the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
