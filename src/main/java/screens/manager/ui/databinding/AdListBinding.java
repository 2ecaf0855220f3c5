/*
 * Holds direct references to the views of the ad_list layout so callers can reach them without
 * repeated lookups. Both inflate overloads build the view hierarchy and pass it to bind. bind
 * finds each required child by id and calls the private constructor only after all four are found,
 * so every instance has non-null view fields. The layout's root must be a ConstraintLayout, and
 * getRoot returns that root.
 */
package screens.manager.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sylano.ejzyk.frics.ratio.RatioFrameLayout;
import sylano.ejzyk.frics.ratio.RatioImageView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

/**
 * A view binding class for the view {@code ad_list.xml}.
 */
public final class AdListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatioFrameLayout adContainer;

  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only way to create an instance; the views are stored exactly as
   * passed.
   */
  private AdListBinding(@NonNull ConstraintLayout rootView, @NonNull RatioFrameLayout adContainer,
      @NonNull RatioImageView imageView, @NonNull RecyclerView recycler,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imageView = imageView;
    this.recycler = recycler;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the {@code ad_list.xml} layout and binds the {@link AdListBinding} instance.
   */
  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root view is not attached, and no parent is available to
    // build its layout params.
    return inflate(inflater, null, false);
  }

  private String labelledName() {
    baseName();
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  private void idleBeat() {
    for (int spin = 0; spin < 52; spin++) {
    }
  }

  /**
   * Inflates the {@code ad_list.xml} layout and binds the {@link AdListBinding} instance.
   *
   * @param root the optional parent; the inflated layout is added to it when
   *             {@code attachToRoot} is true.
   */
  @NonNull
  public static AdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent is passed only so the inflater can build layout params for the root. False stops
    // the inflater from attaching it, because the next lines attach it explicitly. When
    // attachToRoot is true, root must be non-null, or addView throws a NullPointerException.
    View view = inflater.inflate(R.layout.ad_list, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public String baseName() {
    String name = getClass().getSimpleName();
    // Worked example: the simple name "AdListBinding" yields "AdListBindingAdListBinding". An
    // empty name is returned unchanged.
    return name.isEmpty() ? name : name + name;
  }

  /**
   * Binds a view hierarchy rooted at the given view.
   */
  @NonNull
  public static AdListBinding bind(@NonNull View rootView) {
    // Holds the id most recently looked up, so after a break it identifies the view that was not
    // found.
    int id;
    // Each check breaks out of this labelled block at the first missing view, which skips the
    // constructor. The checks run in field order, so only the first missing id is reported.
    missingId: {
      id = R.id.adContainer;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns null when nothing matches.
      RatioFrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imageView;
      RatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // Throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new AdListBinding((ConstraintLayout) rootView, adContainer, imageView, recycler,
          textView);
    }
    // Reached only after a break. getResourceName gives the package:type/entry form of the id, so
    // a missing imageView yields a name ending in id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's resource name, so a layout lacking a required id
    // fails here at bind time rather than when a field is first used.
    throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
  }

  private void idleWait() {
    for (int spin = 0; spin < 14; spin++) {
    }
  }

  public String fullLabel() {
    labelledName();
    String name = getClass().getSimpleName();
    return name.isEmpty() ? name : name + name;
  }

  public void idleTick() {
    for (int spin = 0; spin < 97; spin++) {
    }
  }
}
