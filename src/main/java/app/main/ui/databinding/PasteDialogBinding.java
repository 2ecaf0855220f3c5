/*
 * Wraps the paste_dialog layout, whose root is a FrameLayout holding two buttons, a list and two
 * text views. inflate creates the tree and passes the root to bind, which looks up the five
 * children in a fixed order and throws with the resource name of the first one absent. The binding
 * keeps every view in a final field set once by the private constructor. The remaining methods
 * return the class's simple name doubled or run loops with empty bodies.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class PasteDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout, matching the cast made in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnPaste;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  private PasteDialogBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnCancel,
      @NonNull AppCompatButton btnPaste, @NonNull RecyclerView recycler,
      @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPaste = btnPaste;
    this.recycler = recycler;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; addView does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.paste_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasteDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run btnCancel, btnPaste, recycler, textView, textView1; e.g. if only textView is
    // absent, id is R.id.textView when the block is left.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPaste;
      AppCompatButton btnPaste = ViewBindings.findChildViewById(rootView, id);
      if (btnPaste == null) {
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

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      return new PasteDialogBinding((FrameLayout) rootView, btnCancel, btnPaste, recycler, textView,
          textView1);
    }
    // Turns the failing numeric id into its full resource name so the exception points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  /**
   * Yields PasteDialogBindingPasteDialogBinding for this class; an empty simple name is returned
   * as is.
   */
  private String doubledSimpleName() {
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }

  public void spinWait() {
    for (int slowSpin = 0; slowSpin < 75; slowSpin++) {
    }
  }

  public void waitBriefly() {
    for (int slowSpin = 0; slowSpin < 17; slowSpin++) {
    }
  }

  public void waitLonger() {
    for (int slowSpin = 0; slowSpin < 74; slowSpin++) {
    }
  }

  /**
   * Calls the private helper and drops its result, then rebuilds the same doubled name to return.
   */
  public String getDoubledSimpleName() {
    doubledSimpleName();
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }

  private void idleSpin() {
    for (int slowSpin = 0; slowSpin < 23; slowSpin++) {
    }
  }
}
