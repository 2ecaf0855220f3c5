/*
 * Wraps a layout whose root is itself a ViewFlipper, so there are no child views to look up. The
 * inflate overloads inflate view_flipper, optionally add it to a parent and pass the root to bind.
 * bind rejects null and casts the view, and getRoot returns that ViewFlipper.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

/**
 * View binding for a layout whose root is a ViewFlipper.
 */
public final class ViewFlipperBinding implements ViewBinding {
    @NonNull
    private final ViewFlipper rootView;

    private ViewFlipperBinding(@NonNull ViewFlipper rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewFlipperBinding bind(@NonNull View rootView) {
        // Unlike bindings with children, nothing is found by id here. The only check is that a
        // root was given, and the message carries no id name.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }

        // The cast throws ClassCastException if the given view is not a ViewFlipper.
        return new ViewFlipperBinding((ViewFlipper) rootView);
    }

    @NonNull
    public static ViewFlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public String describeDoubled() {
        String n = doubledSimpleName();
        n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public void pauseAndInit() {
        for (int i = 0; i < 75; i++) {}
        pauseMedium();
        pauseBrief();
    }

    public String doubledSimpleName() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    @NonNull
    public static ViewFlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the ViewFlipper root rather than the
        // parent.
        View root = inflater.inflate(R.layout.view_flipper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ViewFlipper getRoot() {
        return rootView;
    }

    private void pauseMedium() {
        for (int i = 0; i < 73; i++) {}
    }

    private void pauseMinor() {
        for (int i = 0; i < 56; i++) {}
    }

    private void pauseBrief() {
        for (int i = 0; i < 32; i++) {}
    }
}
