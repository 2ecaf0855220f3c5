/*
 * Binds the lottie_animation layout, a ConstraintLayout root with a LottieAnimationView child
 * named lottieView, to typed fields. inflate inflates the view detached, optionally adds it to a
 * parent, and passes it to bind. bind needs only one lookup, so it checks lottieView directly,
 * without a labeled block, and throws with that id's resource name if the view is missing. The
 * name helpers compute the class name written twice and change no state.
 */
package core.pages.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class LottieAnimationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * The same object as rootView, because bind passes the one cast view for both.
     */
    @NonNull
    public final ConstraintLayout root;

    private LottieAnimationBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieView,
            @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.root = root;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LottieAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieAnimationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false lets the call return the layout's top view even when a parent is
        // given.
        View root = inflater.inflate(R.layout.lottie_animation, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieAnimationBinding bind(@NonNull View rootView) {
        int attrIdGroup9 = R.id.lottieView;
        LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, attrIdGroup9);
        if (lottieView == null) {
            String resourceName = rootView.getResources().getResourceName(attrIdGroup9);
            // The message is the decoded prefix followed by the resource name of R.id.lottieView.
            throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(resourceName));
        }
        // Throws ClassCastException if the top view is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) rootView;
        return new LottieAnimationBinding(root, lottieView, root);
    }

    /**
     * Calls describeDoubled and discards its value, then counts 0 to 14 with an empty loop body.
     */
    private void syncName() {
        describeDoubled();
        for (int n = 0; n < 15; ++n) {
        }
    }

    /**
     * Returns the simple class name twice, so "LottieAnimationBinding" gives
     * "LottieAnimationBindingLottieAnimationBinding"; an empty name is returned unchanged.
     */
    public String getNameDoubled() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String describeDoubled() {
        getNameDoubled();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Counts 0 to 87 with an empty loop body, then calls getNameDoubled and discards the string.
     */
    public void reset() {
        for (int n = 0; n < 88; ++n) {
        }
        getNameDoubled();
    }
}
