/*
 * Wraps the type dialog layout and holds references to its close and next buttons, type image and
 * content text. The static inflate method merges the layout into a caller-supplied parent and then
 * binds that parent, so the parent becomes the binding's root. bind finds each child by id and
 * builds the binding only when all four exist; otherwise it throws, naming the first missing id.
 */
package mainapp.screens.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class TypeDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final TextView tvContent;

  private TypeDialogBinding(@NonNull View rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnNext, @NonNull AppCompatImageView ivType,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.ivType = ivType;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public String labelOf() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  @NonNull
  public static TypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // Rejects a null parent up front, because the layout has nowhere to be attached and bind would
    // then have no view to search.
    if (root == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[]{},new byte[]{}));
    }
    // The two-argument inflate attaches the inflated views under root, so root is the view that
    // bind then searches.
    inflater.inflate(R.layout.reQkztamo2lfmfcg, root);
    return bind(root);
  }

  private void idleX() {
    for (int idle = 0; idle < 44; idle++) {
    }
  }

  @NonNull
  public static TypeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order close, next, type image, content; the first one that returns null
    // breaks out with id still set to that view.
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.ivType;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded, so every field of the new binding is
      // non-null.
      return new TypeDialogBinding(rootView, btnClose, btnNext, ivType, tvContent);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{},new byte[]{}).concat(missingId));
  }

  public void idleE() {
    for (int idle = 0; idle < 15; idle++) {
    }
  }

  public void idleN() {
    for (int idle = 0; idle < 49; idle++) {
    }
  }
}
