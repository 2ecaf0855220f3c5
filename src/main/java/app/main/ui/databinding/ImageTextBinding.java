/*
 * Gives typed access to a ConstraintLayout root holding an AppCompatImageView with id imageView
 * and a TextView with id tv. The inflate overloads inflate the image_text layout, optionally add
 * it to a parent, and pass the root to bind. bind finds both children by id and either builds the
 * binding or throws with the name of the first id it could not find.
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

/**
 * View binding for a layout holding an image and a text view.
 */
public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final TextView tv;

    private ImageTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.tv = tv;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that was not
        // found; imageView is checked before tv.
        missingId: {
            id = R.id.imageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
            return new ImageTextBinding((ConstraintLayout) rootView, imageView, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private void pauseThenName() {
        for (int i = 0; i < 96; i++) {}
        simpleNameTwice();
    }

    public String simpleNameTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use the parent for layout
        // params while still returning the inflated root, which bind needs; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.image_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private void pauseIdle() {
        for (int i = 0; i < 23; i++) {}
    }

    public void pauseMidway() {
        for (int i = 0; i < 42; i++) {}
    }
}
