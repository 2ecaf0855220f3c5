/*
 * Binds the junk_clean layout: a ConstraintLayout root with a clean Button, a skip control typed
 * as TextView, a plain TextView and a TextView for the junk size. inflate creates the tree and
 * bind resolves btnClean, btnSkip, textView and tvJunkSize in that order. bind either builds the
 * instance or throws naming the first id it could not find.
 */
package cleaner.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class JunkCleanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClean;

  /**
   * Typed as TextView although named like a button, so the view with this id must be a TextView or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvJunkSize;

  private JunkCleanBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClean,
      @NonNull TextView btnSkip, @NonNull TextView textView, @NonNull TextView tvJunkSize) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.btnSkip = btnSkip;
    this.textView = textView;
    this.tvJunkSize = tvJunkSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private void waitLong() {
    for (int i = 0; i < 52; i++) { }
  }

  private void waitBrief() {
    for (int i = 0; i < 26; i++) { }
  }

  private String getLabel() {
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  /**
   * Calls getLabel and drops its result, then builds the same doubled name itself.
   */
  private String getLabelChecked() {
    getLabel();
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  /**
   * Gives the simple name concatenated with itself, e.g. "JunkCleanBindingJunkCleanBinding"; an
   * empty name yields an empty string.
   */
  public String getSimpleNameTwice() {
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  public String getLabelWrapped() {
    // The value from getSimpleNameTwice is discarded; the return value comes from the lines below.
    getSimpleNameTwice();
    String name = this.getClass().
getSimpleName();
    if (name.isEmpty()) { return name; }
    return name + name;
  }

  @NonNull
  public static JunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when
    // requested, so a null parent with attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.junk_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkCleanBinding bind(@NonNull View rootView) {
    // Lookups run in field order and each records its id first, so if btnClean and btnSkip exist
    // but textView does not, id stays R.id.textView and tvJunkSize is never searched.
    int id;
    missingId: {
      id = R.id.btnClean;
      Button btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvJunkSize;
      TextView tvJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkSize == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws before any
      // binding is returned.
      return new JunkCleanBinding((ConstraintLayout) rootView, btnClean, btnSkip, textView,
          tvJunkSize);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    // The message joins this decoded prefix with the resource name of whichever id was missing.
    String missingId = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    throw new NullPointerException(missingId.concat(resourceName));
  }
}
