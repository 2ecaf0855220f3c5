/*
 * Wraps the image_list layout: inflate builds the view tree and hands its root to bind, which
 * looks up four child views by resource id and stores them with the root in final fields. bind can
 * also be called directly on a tree inflated elsewhere, but that root must be a ConstraintLayout
 * for the cast to succeed. The remaining helpers run counting loops with empty bodies and read or
 * change no field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sylano.ejzyk.frics.ratio.RatioImageView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ImageListBinding implements ViewBinding {
  /**
   * Set once in the constructor and returned by getRoot, so a binding keeps the same root for its
   * whole life.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  private ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull RatioImageView imageView,
      @NonNull AppCompatImageView imageView1, @NonNull RecyclerView recycler,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.recycler = recycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup leaves this block with id still holding the id that failed; e.g. if
    // imageView and imageView1 are found but recycler is not, id is R.id.recycler at the throw.
    missingId: {
      id = R.id.imageView;
      RatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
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

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is some other view type.
      return new ImageListBinding((ConstraintLayout) rootView, imageView, imageView1, recycler,
          textView);
    }
    // Turns the numeric id back into its full resource name so the message says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  /**
   * Returns the runtime class's simple name twice in a row, e.g. ImageListBindingImageListBinding;
   * an empty name is returned unchanged.
   */
  private String doubledSimpleName() {
    String doubledSimpleName = getClass().getSimpleName();
    if (doubledSimpleName.isEmpty()) {
      return doubledSimpleName;
    }
    return doubledSimpleName + doubledSimpleName;
  }

  private void idleSpinLong() {
    for (int slowSpin = 0; slowSpin < 79; slowSpin++) {
    }
  }

  /**
   * Runs 31 empty iterations, then spinTail adds 39 more.
   */
  public void spinThenDescribe() {
    for (int slowSpin = 0; slowSpin < 31; slowSpin++) {
    }
    spinTail();
  }

  public void spinTail() {
    for (int slowSpin = 0; slowSpin < 39; slowSpin++) {
    }
  }

  /**
   * Runs 50 empty iterations, then idleSpinLong adds 79 more.
   */
  private void idleThenSpin() {
    for (int slowSpin = 0; slowSpin < 50; slowSpin++) {
    }
    idleSpinLong();
  }
}
