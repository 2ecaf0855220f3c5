/*
 * Wraps the deal dialog layout, whose root is a FrameLayout holding two buttons, an image and a
 * content text view. Both inflate overloads create the layout and pass the new root to bind, and
 * the single-argument form uses no parent and does not attach. bind finds each child by id and
 * builds the binding only when all four are present; otherwise it throws, naming the first missing
 * id.
 */
package mainapp.screens.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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
  public final AppCompatImageView ivFormat;

  @NonNull
  public final TextView tvContent;

  private DealDialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnDeal,
      @NonNull Button btnLater, @NonNull AppCompatImageView ivFormat,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnDeal = btnDeal;
    this.btnLater = btnLater;
    this.ivFormat = ivFormat;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private void settleAndLabel() {
    for (int idle = 0; idle < 36; idle++) {
    }
    componentLabel();
  }

  @NonNull
  public static DealDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public String describeComponent() {
    componentLabel();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  public String componentLabel() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  @NonNull
  public static DealDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it; attaching is
    // always deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.reQkztamo2lfmezx, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent or addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  private void idleBriefly() {
    for (int idle = 0; idle < 35; idle++) {
    }
  }

  @NonNull
  public static DealDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here with id still holding the view that was missing, so the
    // constructor is never called with a null.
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

      id = R.id.ivFormat;
      AppCompatImageView ivFormat = ViewBindings.findChildViewById(rootView, id);
      if (ivFormat == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a FrameLayout, for example when
      // bind is called on a view from another layout.
      return new DealDialogBinding((FrameLayout) rootView, btnDeal, btnLater, ivFormat, tvContent);
    }
    // Resolves the missing id to its resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{},new byte[]{}).concat(missingId));
  }

  public void idleMoment() {
    for (int idle = 0; idle < 16; idle++) {
    }
  }
}
