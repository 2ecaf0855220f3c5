/*
 * Binds the app_info_card layout to typed fields so callers can reach its icon, labels and buttons
 * without looking them up. Callers either call inflate, which inflates the layout and passes the
 * new view to bind, or pass an already inflated view straight to bind. bind looks up each child by
 * id in a fixed order and throws at the first one it cannot find, so every child field of a
 * returned binding is non-null. The name helpers below build strings from the runtime class name
 * and keep no state.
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

public final class AppInfoCardBinding implements ViewBinding {
    /**
     * The inflated top-level view that getRoot returns; bind also stores this same object in the
     * public root field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final FrameLayout btnLook;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final TextView tvTime;

    /**
     * Private so that instances come only from bind, which has already checked every child for
     * null.
     */
    private AppInfoCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull FrameLayout btnLook, @NonNull ImageView ivAppIcon,
            @NonNull LinearLayout root, @NonNull TextView textView, @NonNull TextView textView1,
            @NonNull TextView tvAppName, @NonNull TextView tvLevel, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnLook = btnLook;
        this.ivAppIcon = ivAppIcon;
        this.root = root;
        this.textView = textView;
        this.textView1 = textView1;
        this.tvAppName = tvAppName;
        this.tvLevel = tvLevel;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the view comes back detached and its layout params
        // are not generated from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppInfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and adding the view afterwards makes the inflater return the
        // layout's own top view; with true it would return the parent instead.
        View root = inflater.inflate(R.layout.app_info_card, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so parent must be non-null in that case or
            // this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppInfoCardBinding bind(@NonNull View rootView) {
        // attrIdGroup9 always holds the id being looked up, so after a break it still names the
        // missing child for the error message.
        int attrIdGroup9 = R.id.btnCancel;
        // Each missing child leaves the block with the id that was not found.
        missing9: {
            TextView btnCancel = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (btnCancel == null) {
                break missing9;
            }
            attrIdGroup9 = R.id.btnLook;
            FrameLayout btnLook = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (btnLook == null) {
                break missing9;
            }
            attrIdGroup9 = R.id.ivAppIcon;
            ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (ivAppIcon == null) {
                break missing9;
            }
            // The cast throws ClassCastException if the layout's top view is not a LinearLayout;
            // root and rootView end up being the same object.
            LinearLayout root = (LinearLayout) rootView;
            attrIdGroup9 = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (textView == null) {
                break missing9;
            }
            attrIdGroup9 = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (textView1 == null) {
                break missing9;
            }
            attrIdGroup9 = R.id.tvAppName;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (tvAppName == null) {
                break missing9;
            }
            attrIdGroup9 = R.id.tvLevel;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (tvLevel == null) {
                break missing9;
            }
            attrIdGroup9 = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (tvTime == null) {
                break missing9;
            }
            return new AppInfoCardBinding((LinearLayout) rootView, btnCancel, btnLook, ivAppIcon, root, textView,
                    textView1, tvAppName, tvLevel, tvTime);
        }
        // Example: if tvLevel is absent, attrIdGroup9 still equals R.id.tvLevel here, and its full
        // resource name is used in the exception.
        String resourceName = rootView.getResources().getResourceName(attrIdGroup9);
        // The message is the decoded prefix followed by the resource name of the missing view.
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    /**
     * Counts 0 to 83 with an empty loop body, then calls getSimpleNameTwice and discards the
     * result.
     */
    private void prepareSimpleName() {
        for (int n = 0; n < 84; ++n) {
        }
        getSimpleNameTwice();
    }

    /**
     * Returns the runtime simple class name written twice, so "AppInfoCardBinding" becomes
     * "AppInfoCardBindingAppInfoCardBinding"; an empty simple name is returned unchanged.
     */
    private String doubleSimpleName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Public and gives the same result as doubleSimpleName.
     */
    public String getSimpleNameTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Calls getSimpleNameTwice and discards its value, then computes the same doubled name again
     * and returns it.
     */
    public String describeSelf() {
        getSimpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Calls doubleSimpleName and discards its result, then returns the doubled simple name that it
     * computes itself.
     */
    private String repeatSimpleName() {
        doubleSimpleName();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Counts 0 to 30 with an empty loop body and returns nothing.
     */
    private void idle() {
        for (int n = 0; n < 31; ++n) {
        }
    }
}
