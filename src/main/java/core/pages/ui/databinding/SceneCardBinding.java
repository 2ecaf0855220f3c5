/*
 * Binds the scene_card layout, a LinearLayout root with a FrameLayout btnLook, an ImageView
 * ivScenes and a TextView tvContent, to typed fields. inflate inflates the view detached, adds it
 * to the parent if asked, and passes it to bind. bind looks up the three children in order and
 * throws with the resource name of the first missing one, so every field of a returned binding is
 * non-null. The other methods only run empty counting loops or build a doubled class name.
 */
package core.pages.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class SceneCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout btnLook;

    @NonNull
    public final ImageView ivScenes;

    /**
     * The same object as rootView, since bind casts the one root view and stores it in both
     * places.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvContent;

    /**
     * Private so that only bind creates instances, once all children are found.
     */
    private SceneCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnLook,
            @NonNull ImageView ivScenes, @NonNull LinearLayout root, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnLook = btnLook;
        this.ivScenes = ivScenes;
        this.root = root;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SceneCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SceneCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens separately below.
        View root = inflater.inflate(R.layout.scene_card, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SceneCardBinding bind(@NonNull View rootView) {
        // Tracks the id being searched for, so that after a break it names the missing child.
        int attrIdGroup9 = R.id.btnLook;
        // Each missing child leaves the block with the id that was not found.
        missing9: {
            FrameLayout btnLook = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (btnLook == null) {
                break missing9;
            }
            attrIdGroup9 = R.id.ivScenes;
            ImageView ivScenes = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (ivScenes == null) {
                break missing9;
            }
            // The cast comes after ivScenes is found, so a missing btnLook or ivScenes is reported
            // before a wrong root type would throw ClassCastException.
            LinearLayout root = (LinearLayout) rootView;
            attrIdGroup9 = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (tvContent == null) {
                break missing9;
            }
            return new SceneCardBinding((LinearLayout) rootView, btnLook, ivScenes, root, tvContent);
        }
        // Example: if tvContent is absent, attrIdGroup9 equals R.id.tvContent, and the exception
        // message ends with its resource name.
        String resourceName = rootView.getResources().getResourceName(attrIdGroup9);
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    /**
     * Counts 0 to 47 with an empty loop body, then calls spinWait.
     */
    private void warmLoop() {
        for (int n = 0; n < 48; ++n) {
        }
        spinWait();
    }

    /**
     * Returns the simple class name written twice, so "SceneCardBinding" gives
     * "SceneCardBindingSceneCardBinding"; an empty name is returned as is.
     */
    private String repeatedClassName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public String getClassNameTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Calls getClassNameTwice and discards its result, then returns the doubled name it computes
     * itself.
     */
    public String describeClassName() {
        getClassNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Calls repeatedClassName and discards its result before computing the same doubled name
     * again.
     */
    public String formatClassName() {
        repeatedClassName();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Counts 0 to 93 with an empty loop body and returns nothing.
     */
    public void spinWait() {
        for (int n = 0; n < 94; ++n) {
        }
    }

    /**
     * Counts 0 to 11 with an empty loop body, then calls getClassNameTwice twice and discards both
     * results.
     */
    public void reloadClassName() {
        for (int n = 0; n < 12; ++n) {
        }
        getClassNameTwice();
        getClassNameTwice();
    }
}
