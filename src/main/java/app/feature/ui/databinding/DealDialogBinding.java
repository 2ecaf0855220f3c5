/*
 * Wraps an inflated deal dialog layout, a FrameLayout root with two buttons and a content text
 * view, in typed fields. inflate creates the tree detached, adds it to a parent on request, and
 * hands the root to bind, which resolves the three children by id and either builds the binding or
 * throws naming the first missing id. The doubled-name methods form a call chain over the class's
 * simple name and, like the counting loops, leave the views untouched.
 */
package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class DealDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDeal;

  @NonNull
  public final Button btnLater;

  @NonNull
  public final TextView tvContent;

  private DealDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnDeal,
      @NonNull Button btnLater, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnDeal = btnDeal;
    this.btnLater = btnLater;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Runs doubledSimpleName first and ignores it, then returns the same doubled name, e.g.
   * DealDialogBinding becomes DealDialogBindingDealDialogBinding.
   */
  public String doubledSimpleNameAfterCall() {
    doubledSimpleName();
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  /**
   * Counts 38 empty iterations, then runs releaseIdle's 31 more.
   */
  public void loopAndRelease() {
    for (int i = 0; i < 38; i++) {
    }
    releaseIdle();
  }

  /**
   * Sits on top of the chain: it triggers doubledSimpleNameAfterCall, which triggers
   * doubledSimpleName, so the doubled name is built three times and only this last one is
   * returned.
   */
  public String doubledSimpleNameOuter() {
    doubledSimpleNameAfterCall();
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  private void spinIdleLoop() {
    for (int i = 0; i < 20; i++) {
    }
  }

  public String doubledSimpleName() {
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  private void releaseIdle() {
    for (int i = 0; i < 31; i++) {
    }
  }

  @NonNull
  public static DealDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own FrameLayout root; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.reQkztamo2lfmfbn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealDialogBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnDeal;
      Button btnDeal = ViewBindings.findChildViewById(rootView, id);
      if (btnDeal == null) {
        break missingId;
      }

      id = R.id.btnLater;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all three children were found; the cast requires the layout root to be
      // a FrameLayout.
      return new DealDialogBinding((FrameLayout) rootView, btnDeal, btnLater, tvContent);
    }
    // The id kept from the failed step becomes a full resource name appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
