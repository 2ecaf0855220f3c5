/*
 * Binds a row with a Lottie animation view and a path label in a ConstraintLayout root. inflate
 * expands the layout resource, and bind fetches lottieView then tvPath and stores both beside the
 * root in final public fields. The spin methods loop a fixed number of times with empty bodies.
 * The name helpers build the doubled simple class name, with labelAfterPath and pathLabelOuter
 * each calling another helper first and dropping its result.
 */
package miletix.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class PathItemBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvPath;

    private PathItemBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieView, @NonNull TextView tvPath) {
        this.rootView = rootView;
        this.lottieView = lottieView;
        this.tvPath = tvPath;
    }

    @NonNull
    public static PathItemBinding bind(@NonNull View rootView) {
        // lottieView is looked up before tvPath, and id tracks the current lookup so the exception
        // names the first child missing.
        int id = R.id.lottieView;
        LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, R.id.lottieView);
        if (lottieView != null) {
            id = R.id.tvPath;
            TextView tvPath = ViewBindings.findChildViewById(rootView, R.id.tvPath);
            if (tvPath != null) {
                // The root is cast without a check; a root that is not a ConstraintLayout throws
                // ClassCastException here.
                return new PathItemBinding((ConstraintLayout) rootView, lottieView, tvPath);
            }
        }
        throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(rootView.getResources().getResourceName(id)));
    }

    private void spinEight() {
        for (int i = 0; i < 8; i++) {}
    }

    public void spinFiftyOne() {
        for (int i = 0; i < 51; i++) {}
    }

    public void spinTwelve() {
        for (int i = 0; i < 12; i++) {}
    }

    /**
     * Runs pathSimpleName and discards it, then returns the same doubled name again.
     */
    private String labelAfterPath() {
        pathSimpleName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @NonNull
    public static PathItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private String simpleNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Calls simpleNameDoubled first, discarding its result, and returns an identical doubled name.
     */
    public String pathLabelOuter() {
        simpleNameDoubled();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Returns the simple class name twice over, e.g. "Ab" yields "AbAb"; the empty check keeps an
     * empty name empty.
     */
    public String pathSimpleName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @NonNull
    public static PathItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is added by hand when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.reQkztamo2lfmfal, parent, false);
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
}
