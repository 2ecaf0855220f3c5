/*
 * Binds a quick-tools layout with a LinearLayout root and four tappable entries: battery, boost,
 * clean and cooler. Each entry has a click container and a label, and every entry except cooler
 * also has an icon. An extra text shows the cooler temperature. The inflate overloads build the
 * root detached and add it to a parent only on request. bind then resolves twelve children by id,
 * fails on the first missing one, and exposes the root twice, both through getRoot and through the
 * root field.
 */
package appcore.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class QuickToolsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clickBattery;

  @NonNull
  public final LinearLayout clickBoost;

  @NonNull
  public final LinearLayout clickClean;

  @NonNull
  public final LinearLayout clickCooler;

  @NonNull
  public final AppCompatImageView ivBattery;

  @NonNull
  public final AppCompatImageView ivBoost;

  @NonNull
  public final AppCompatImageView ivClean;

  /**
   * root is the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvBoost;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCooler;

  @NonNull
  public final TextView tvCoolerTemp;

  private QuickToolsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clickBattery,
      @NonNull LinearLayout clickBoost, @NonNull LinearLayout clickClean,
      @NonNull LinearLayout clickCooler, @NonNull AppCompatImageView ivBattery,
      @NonNull AppCompatImageView ivBoost, @NonNull AppCompatImageView ivClean,
      @NonNull LinearLayout root, @NonNull TextView tvBattery, @NonNull TextView tvBoost,
      @NonNull TextView tvClean, @NonNull TextView tvCooler, @NonNull TextView tvCoolerTemp) {
    this.rootView = rootView;
    this.clickBattery = clickBattery;
    this.clickBoost = clickBoost;
    this.clickClean = clickClean;
    this.clickCooler = clickCooler;
    this.ivBattery = ivBattery;
    this.ivBoost = ivBoost;
    this.ivClean = ivClean;
    this.root = root;
    this.tvBattery = tvBattery;
    this.tvBoost = tvBoost;
    this.tvClean = tvClean;
    this.tvCooler = tvCooler;
    this.tvCoolerTemp = tvCoolerTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public String simpleTag() {
    String simpleClassName = getClass().getSimpleName();
    if (simpleClassName.isEmpty()) {
      return simpleClassName;
    }
    return simpleClassName + simpleClassName;
  }

  private void idleSpin() {
    for (int i = 0; i < 91; i++) {
    }
  }

  public void idleBurn() {
    for (int i = 0; i < 44; i++) {
    }
  }

  private void idleWait() {
    for (int i = 0; i < 69; i++) {
    }
  }

  @NonNull
  public static QuickToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params from parent's
    // type.
    View root = inflater.inflate(R.layout.reQkztamo2lfmezk, parent, false);
    if (attachToParent) {
      // This line throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickToolsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so a break leaves the missing child's id for the
    // message below.
    missingId: {
      id = R.id.clickBattery;
      LinearLayout clickBattery = ViewBindings.findChildViewById(rootView, id);
      if (clickBattery == null) {
        break missingId;
      }

      id = R.id.clickBoost;
      LinearLayout clickBoost = ViewBindings.findChildViewById(rootView, id);
      if (clickBoost == null) {
        break missingId;
      }

      id = R.id.clickClean;
      LinearLayout clickClean = ViewBindings.findChildViewById(rootView, id);
      if (clickClean == null) {
        break missingId;
      }

      id = R.id.clickCooler;
      LinearLayout clickCooler = ViewBindings.findChildViewById(rootView, id);
      if (clickCooler == null) {
        break missingId;
      }

      id = R.id.ivBattery;
      AppCompatImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.ivBoost;
      AppCompatImageView ivBoost = ViewBindings.findChildViewById(rootView, id);
      if (ivBoost == null) {
        break missingId;
      }

      id = R.id.ivClean;
      AppCompatImageView ivClean = ViewBindings.findChildViewById(rootView, id);
      if (ivClean == null) {
        break missingId;
      }

      // findChildViewById never matches the root view itself, so root is taken by casting. A root
      // that is not a LinearLayout throws ClassCastException here, after the seven lookups above
      // but before the text views are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvBoost;
      TextView tvBoost = ViewBindings.findChildViewById(rootView, id);
      if (tvBoost == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvCooler;
      TextView tvCooler = ViewBindings.findChildViewById(rootView, id);
      if (tvCooler == null) {
        break missingId;
      }

      id = R.id.tvCoolerTemp;
      TextView tvCoolerTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolerTemp == null) {
        break missingId;
      }

      // This second cast yields the same object as root, so getRoot and the root field refer to
      // one view.
      return new QuickToolsBinding((LinearLayout) rootView, clickBattery, clickBoost, clickClean, clickCooler,
          ivBattery, ivBoost, ivClean, root, tvBattery, tvBoost, tvClean, tvCooler, tvCoolerTemp);
    }
    // The failed id becomes a package:id/entry name that is appended to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
