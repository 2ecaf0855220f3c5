/*
 * Wraps the junk_result layout, which has one image view and three text views under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which resolves the
 * four children by id in a fixed order and throws on the first one absent, naming its resource.
 * The resulting binding is immutable: all views are final fields set in the private constructor.
 * The extra methods either return the class's simple name written twice or run loops with empty
 * bodies.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class JunkResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower ConstraintLayout return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvJunkSize;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvUnit;

  private JunkResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvJunkSize, @NonNull TextView tvResult,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvJunkSize = tvJunkSize;
    this.tvResult = tvResult;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent-derived layout params until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when nothing is attached; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.junk_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order is ivIcon, tvJunkSize, tvResult, tvUnit; when several are missing, only the
    // first in this order is reported.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvJunkSize;
      TextView tvJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkSize == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new JunkResultBinding((ConstraintLayout) rootView, ivIcon, tvJunkSize, tvResult,
          tvUnit);
    }
    // Converts the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  /**
   * Calls doubledNameOnce and ignores what it returns; the result comes from repeating the same
   * steps here.
   */
  public String getDoubledSimpleNameAgain() {
    doubledNameOnce();
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }

  public void spinLong() {
    for (int slowSpin = 0; slowSpin < 55; slowSpin++) {
    }
  }

  /**
   * For JunkResultBinding this yields JunkResultBindingJunkResultBinding; an empty simple name
   * stays empty.
   */
  public String doubledNameOnce() {
    String doubledNameOnce = getClass().getSimpleName();
    if (doubledNameOnce.isEmpty()) {
      return doubledNameOnce;
    }
    return doubledNameOnce + doubledNameOnce;
  }

  public String getSimpleNameTwice() {
    String simpleNameTwice = getClass().getSimpleName();
    if (simpleNameTwice.isEmpty()) {
      return simpleNameTwice;
    }
    return simpleNameTwice + simpleNameTwice;
  }

  private void idleSpinTiny() {
    for (int slowSpin = 0; slowSpin < 9; slowSpin++) {
    }
  }

  private void idleSpinMedium() {
    for (int slowSpin = 0; slowSpin < 62; slowSpin++) {
    }
  }

  /**
   * Drops the result of getSimpleNameTwice and returns the same doubled name built again.
   */
  private String doubledNameViaTwice() {
    getSimpleNameTwice();
    String doubledNameViaTwice = getClass().getSimpleName();
    if (doubledNameViaTwice.isEmpty()) {
      return doubledNameViaTwice;
    }
    return doubledNameViaTwice + doubledNameViaTwice;
  }
}
