/*
 * Binds a row layout that holds a check image and a name label. inflate builds the view tree from
 * a layout resource and hands its root to bind, which looks up both children by id and stores
 * them, with the root, in final fields. Callers read ivChecked and tvName directly and use getRoot
 * to host the row. The two private helpers only run an empty loop and build a doubled class name
 * that is dropped, so they change no state.
 */
package miletix.ui.common.databinding;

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

public final class CheckedItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivChecked;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvName;

    private CheckedItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivChecked, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.tvName = tvName;
    }

    /**
     * Calls simpleNameDoubled and discards its string, then runs an empty loop of 42 passes; no
     * field is touched.
     */
    private void idleWaitAfterLabel() {
        simpleNameDoubled();
        for (int i = 0; i < 42; i++) {}
    }

    @NonNull
    public static CheckedItemBinding bind(@NonNull View rootView) {
        // id always holds the child being looked up, so a failed lookup reports the first missing
        // view; ivChecked is checked before tvName.
        int id = R.id.ivChecked;
        AppCompatImageView ivChecked = ViewBindings.findChildViewById(rootView, R.id.ivChecked);
        if (ivChecked != null) {
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
            if (tvName != null) {
                // The root is cast without a check, so a root that is not a ConstraintLayout fails
                // here with ClassCastException rather than the NullPointerException below.
                return new CheckedItemBinding((ConstraintLayout) rootView, ivChecked, tvName);
            }
        }
        throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the simple class name written twice, e.g. "Ab" gives "AbAb"; an empty name is
     * returned as is.
     */
    private String simpleNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false still lets it supply layout params; the view
        // is added by hand only when asked, so attachToParent true with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.reQkztamo2lfmfc_, parent, false);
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
