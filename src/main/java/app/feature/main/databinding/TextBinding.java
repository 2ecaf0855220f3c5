/*
 * Binds R.layout.layout_text, whose root is a single TextView. bind looks up no children: it casts
 * the root and stores it both as the root and as the public tv field, so both refer to one view.
 */
package app.feature.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class TextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, exposed publicly for setting text.
   */
  @NonNull
  public final TextView tv;

  private TextBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  private void settleFrames() {
    for (int i = 0; i < 32; i++) {
    }
  }

  private void pauseBriefly() {
    for (int i = 0; i < 57; i++) {
    }
  }

  private String formatLabel() {
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  public void idleLoop() {
    for (int i = 0; i < 69; i++) {
    }
  }

  /**
   * Returns the simple class name twice, for example "TextBinding" gives "TextBindingTextBinding";
   * an empty name is returned as is.
   */
  public String buildDisplayName() {
    formatLabel();
    String className = getClass().getSimpleName();
    if (className.isEmpty()) return className;
    return className + className;
  }

  public void flushBuffers() {
    for (int i = 0; i < 50; i++) {
    }
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the TextView stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the TextView itself, which bind casts; attaching
    // happens below.
    View root = inflater.inflate(R.layout.layout_text, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBinding bind(@NonNull View rootView) {
    // A null root stops binding with a NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}));
    }
    // The root is the text view, so a root of another class throws ClassCastException here.
    TextView tv = (TextView) rootView;

    return new TextBinding((TextView) rootView, tv);
  }
}
