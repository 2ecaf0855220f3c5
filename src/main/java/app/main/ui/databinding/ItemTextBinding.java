/*
 * Wraps the item_text layout, whose views are placed straight into a given parent rather than
 * under a root of their own: inflate attaches the layout to the parent and then binds the parent
 * itself, so getRoot returns that parent. bind finds the tvLeft image view and the tvMiddle text
 * view among the root's descendants and fails on the first one missing. The name helpers each
 * return the class's simple name doubled, some after calling another helper whose result they
 * drop.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView tvLeft;

  @NonNull
  public final TextView tvMiddle;

  private ItemTextBinding(@NonNull View rootView, @NonNull AppCompatImageView tvLeft,
      @NonNull TextView tvMiddle) {
    this.rootView = rootView;
    this.tvLeft = tvLeft;
    this.tvMiddle = tvMiddle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Checked by hand despite the annotation, since Java callers can still pass null and the
    // attach step needs a real container.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }
    // With a non-null parent this two-argument call attaches the inflated views to it, which is
    // why the parent, not a new root, is handed to bind.
    inflater.inflate(R.layout.item_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tvLeft;
      AppCompatImageView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMiddle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      // No cast here, so any view holding both children can serve as the root.
      return new ItemTextBinding(rootView, tvLeft, tvMiddle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  private String doubledSimpleName() {
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }

  /**
   * The first call's result is discarded; the value returned is the same doubled name, e.g.
   * ItemTextBindingItemTextBinding.
   */
  public String getDoubledSimpleNameAfterSpin() {
    getDoubledSimpleName();
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }

  public String getDoubledSimpleName() {
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }

  public void idleSpin() {
    for (int slowSpin = 0; slowSpin < 36; slowSpin++) {
    }
  }

  /**
   * Calls the private doubledSimpleName and drops its result, then builds the same doubled name
   * again to return.
   */
  public String getDoubledSimpleNameChained() {
    doubledSimpleName();
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }
}
