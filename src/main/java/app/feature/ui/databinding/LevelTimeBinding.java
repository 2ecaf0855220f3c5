/*
 * Binds a level-and-time layout whose views are inflated straight into a caller-supplied parent.
 * inflate requires a parent, attaches the layout's views to it, and then calls bind on that
 * parent, so the parent itself becomes the binding's root. bind resolves six children by id in a
 * fixed order and throws with the first missing id's resource name. Because the root is kept as a
 * plain View, bind accepts any view type without a cast. The doubled-name helpers and the loop do
 * not touch the views.
 */
package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class LevelTimeBinding implements ViewBinding {
  /**
   * Plain View with no cast in bind; after inflate it is the parent passed in, not a view from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnLook;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTime;

  private LevelTimeBinding(@NonNull View rootView, @NonNull TextView btnCancel,
      @NonNull Button btnLook, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView tvLevel, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnLook = btnLook;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the simple class name written twice, e.g. LevelTimeBinding becomes
   * LevelTimeBindingLevelTimeBinding; an empty name stays empty.
   */
  public String doubledSimpleName() {
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  public String doubledSimpleNameBase() {
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  /**
   * Computes doubledSimpleNameBase and drops it before building the identical value to return.
   */
  public String doubledSimpleNameChained() {
    doubledSimpleNameBase();
    String value = getClass().getSimpleName();
    if (value.isEmpty()) {
      return value;
    }
    return value + value;
  }

  public void spinWait() {
    for (int i = 0; i < 57; i++) {
    }
  }

  @NonNull
  public static LevelTimeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so no views are added when parent is null.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
    }
    // The two-argument inflate attaches the inflated views to parent, so no separate addView is
    // needed.
    inflater.inflate(R.layout.reQkztamo2lfmfay, parent);
    // Searches parent rather than the inflated result, because the layout's views now live under
    // parent.
    return bind(parent);
  }

  @NonNull
  public static LevelTimeBinding bind(@NonNull View rootView) {
    // The first child that cannot be found leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLook;
      Button btnLook = ViewBindings.findChildViewById(rootView, id);
      if (btnLook == null) {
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

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is stored unchanged, so getRoot returns whatever view bind was given.
      return new LevelTimeBinding(rootView, btnCancel, btnLook, textView, textView1, tvLevel,
          tvTime);
    }
    // Converts the id from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
