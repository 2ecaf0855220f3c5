/*
 * Wraps the chart screen layout and holds direct references to its close and next buttons, chart
 * view, five icon images and title. The static inflate method inflates the layout into a
 * caller-supplied parent and then hands that parent to bind. bind looks up every child by id and
 * builds the binding only when all nine are present; otherwise it throws, naming the first id it
 * could not find. The parent passed to inflate or bind becomes the value getRoot returns.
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

import app.client.ui.views.callbacks.val.ScaleSummaryView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ChartScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ScaleSummaryView chartView;

  @NonNull
  public final AppCompatImageView ivAppIcon1;

  @NonNull
  public final AppCompatImageView ivAppIcon2;

  @NonNull
  public final AppCompatImageView ivAppIcon3;

  @NonNull
  public final AppCompatImageView ivAppIcon4;

  @NonNull
  public final AppCompatImageView ivAppIcon5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which guarantees every argument has already
   * been found and is non-null.
   */
  private ChartScreenBinding(@NonNull View rootView, @NonNull ImageButton btnClose,
      @NonNull Button btnNext, @NonNull ScaleSummaryView chartView,
      @NonNull AppCompatImageView ivAppIcon1, @NonNull AppCompatImageView ivAppIcon2,
      @NonNull AppCompatImageView ivAppIcon3, @NonNull AppCompatImageView ivAppIcon4,
      @NonNull AppCompatImageView ivAppIcon5, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.chartView = chartView;
    this.ivAppIcon1 = ivAppIcon1;
    this.ivAppIcon2 = ivAppIcon2;
    this.ivAppIcon3 = ivAppIcon3;
    this.ivAppIcon4 = ivAppIcon4;
    this.ivAppIcon5 = ivAppIcon5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  private String bindingLabel() {
    chartLabel();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  @NonNull
  public static ChartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // Guards the parent even though it is annotated non-null, because inflate cannot work without
    // a container to attach the layout to; the message comes from StringDecoder.
    if (root == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[]{},new byte[]{}));
    }
    // The two-argument inflate with a non-null root attaches the inflated views under root, which
    // is why bind is then given root itself rather than a returned view.
    inflater.inflate(R.layout.reQkztamo2lfmezw, root);
    return bind(root);
  }

  private String chartLabel() {
    simpleLabel();
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  private void waitChart() {
    for (int idle = 0; idle < 100; idle++) {
    }
    simpleLabel();
  }

  public String simpleLabel() {
    String name = getClass().getSimpleName();
    if (name.isEmpty()) return name;
    return name + name;
  }

  @NonNull
  public static ChartScreenBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step assigns it before searching, so after a break it
    // still names the view that was missing.
    int id;
    // Any lookup that returns null breaks out of this block, skipping the constructor and falling
    // through to the error below.
    missingId: {
      id = R.id.btnClose;
      // ViewBindings.findChildViewById searches beneath rootView, and the generic return type is
      // inferred from the variable, so a view with this id but a different class fails with a
      // ClassCastException rather than a null.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chartView;
      ScaleSummaryView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      // The five icon lookups run in order 1 to 5, so if both ivAppIcon2 and ivAppIcon4 were
      // absent, only ivAppIcon2 would be reported.
      id = R.id.ivAppIcon1;
      AppCompatImageView ivAppIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon1 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon2;
      AppCompatImageView ivAppIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon2 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon3;
      AppCompatImageView ivAppIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon3 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon4;
      AppCompatImageView ivAppIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon4 == null) {
        break missingId;
      }

      id = R.id.ivAppIcon5;
      AppCompatImageView ivAppIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon5 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChartScreenBinding(rootView, btnClose, btnNext, chartView, ivAppIcon1, ivAppIcon2,
          ivAppIcon3, ivAppIcon4, ivAppIcon5, tvTitle);
    }
    // Converts the numeric id into its full resource name so the exception message identifies the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{},new byte[]{}).concat(missingId));
  }

  public void idleOne() {
    for (int idle = 0; idle < 24; idle++) {
    }
  }

  public void idleTwo() {
    for (int idle = 0; idle < 21; idle++) {
    }
  }

  public void idleThree() {
    for (int idle = 0; idle < 43; idle++) {
    }
  }
}
