/*
 * Wraps a layout whose root is itself a ViewFlipper, so this binding holds no child views, only
 * that root. inflate expands the layout resource and passes the view to bind, which casts it and
 * stores it for getRoot. The other helpers, public and private, run empty loops or build a doubled
 * class name that is thrown away.
 */
package miletix.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class FlipperBinding implements ViewBinding {
    @NonNull
    private final ViewFlipper rootView;

    private FlipperBinding(@NonNull ViewFlipper rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static FlipperBinding bind(@NonNull View rootView) {
        // Guards against a null passed despite the annotation; a non-null view that is not a
        // ViewFlipper fails the cast instead.
        if (rootView != null) {
            return new FlipperBinding((ViewFlipper) rootView);
        }
        throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}));
    }

    private String simpleNameFlipper() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public void idleWaitThenSimple() {
        for (int i = 0; i < 17; i++) {}
        simpleNameFlipper();
    }

    /**
     * Builds the doubled name through simpleNameFlipper, drops that copy and returns its own; an
     * empty name stays empty.
     */
    public String simpleNameAfterFlipper() {
        simpleNameFlipper();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Runs idleWaitThenSimple (17 empty passes plus a discarded name), then 28 more empty passes.
     */
    public void idleWaitTwice() {
        idleWaitThenSimple();
        for (int i = 0; i < 28; i++) {}
    }

    @NonNull
    public static FlipperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; it must be non-null whenever attachToParent
        // is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.reQkztamo2lfmezi, parent, false);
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
}
