/*
 * Binds the main layout. inflate turns R.layout.main into a view tree and hands it to bind, which
 * finds the bottom navigation view and the fragment container inside it. bind then wraps those two
 * views and the root in an immutable holder, and it can also be called directly on a root that was
 * inflated elsewhere. If either child is missing, bind throws instead of returning a partial
 * binding.
 */
package feature.main.screen.shared;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class MainBinding implements ViewBinding {
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * All three references are set once, in the private constructor, which is called only from
     * bind after both lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final BottomNavigationView bottomNavigationView;
    @NonNull
    public final FragmentContainerView fragmentContainerView;
    private MainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationView,
            @NonNull FragmentContainerView fragmentContainerView) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.fragmentContainerView = fragmentContainerView;
    }
    private void busyWaitShort() { for (int i = 0; i < 75; i++) { } }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    public String classNameDoubled() {
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    private void spinAndReset() {
        for (int i = 0; i < 21; i++) {
        }
        idleSpin();
    }
    public String describeSimpleName() {
        classNameDoubled();
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    private String simpleNameDoubled() {
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false and then adds the root to the parent only when
        // attachToParent is set. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // id always holds the id looked up last, so when the labelled block is left early it names
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView == null) {
                break missingId;
            }
            id = R.id.fragmentContainerView;
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainerView == null) {
                break missingId;
            }
            // The root view passed in must be a ConstraintLayout, or this cast fails.
            return new MainBinding((ConstraintLayout) rootView, bottomNavigationView, fragmentContainerView);
        }
        // The exception message is a decoded prefix followed by the full resource name of the
        // missing id, as getResourceName returns it.
        String missingId1 = StringDecoder.decodeString(new byte[]{},new byte[]{}).concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(missingId1);
    }
    private void idleSpin() {
        for (int i = 0; i < 77; i++) {
        }
    }
    private void busyWaitLong() { for (int i = 0; i < 29; i++) { } }
}
