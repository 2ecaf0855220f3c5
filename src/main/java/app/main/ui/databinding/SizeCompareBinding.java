/*
 * Gives typed access to the size comparison layout: a FrameLayout root holding a Banner, a
 * continue button, a checkbox, a guideline, a title bar, before and after size texts with their
 * unit texts, two further text views and a plain view. The inflate overloads inflate size_compare,
 * optionally add the root to a parent, and pass it to bind. bind searches for twelve ids in a
 * fixed order and builds the binding only when every search succeeds, so a built instance holds no
 * null reference. The first missing id ends the search and is reported in a NullPointerException.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

/**
 * View binding for the size comparison layout showing sizes before and after.
 */
public final class SizeCompareBinding implements ViewBinding {
    /**
     * The bound root; bind casts the passed view to FrameLayout to fill it, and getRoot returns
     * it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final CheckBox checkbox;

    /**
     * Guideline is a View subclass, so the same id lookup used for the other children finds it.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TitleBarView titleBar;

    @NonNull
    public final TextView tvSizeAfter;

    @NonNull
    public final TextView tvSizeBefore;

    @NonNull
    public final TextView tvSizeUnitAfter;

    @NonNull
    public final TextView tvSizeUnitBefore;

    /**
     * Typed as plain View, so the lookup for id view succeeds whatever view class carries that id
     * in the layout.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this, after every lookup has returned non-null; keeping it private stops
     * instances from being built with missing views.
     */
    private SizeCompareBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
            @NonNull AppCompatButton btnContinue, @NonNull CheckBox checkbox,
            @NonNull Guideline guideline2, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TitleBarView titleBar, @NonNull TextView tvSizeAfter,
            @NonNull TextView tvSizeBefore, @NonNull TextView tvSizeUnitAfter,
            @NonNull TextView tvSizeUnitBefore, @NonNull View view) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnContinue = btnContinue;
        this.checkbox = checkbox;
        this.guideline2 = guideline2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.titleBar = titleBar;
        this.tvSizeAfter = tvSizeAfter;
        this.tvSizeBefore = tvSizeBefore;
        this.tvSizeUnitAfter = tvSizeUnitAfter;
        this.tvSizeUnitBefore = tvSizeUnitBefore;
        this.view = view;
    }

    @NonNull
    public static SizeCompareBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before searching, so when a search returns null and breaks out
        // of this block, id names the missing view. With twelve lookups in this order, a layout
        // lacking both checkbox and titleBar reports checkbox.
        missingId: {
            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.btnContinue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvSizeAfter;
            TextView tvSizeAfter = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeAfter == null) {
                break missingId;
            }

            id = R.id.tvSizeBefore;
            TextView tvSizeBefore = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeBefore == null) {
                break missingId;
            }

            id = R.id.tvSizeUnitAfter;
            TextView tvSizeUnitAfter = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeUnitAfter == null) {
                break missingId;
            }

            id = R.id.tvSizeUnitBefore;
            TextView tvSizeUnitBefore = ViewBindings.findChildViewById(rootView, id);
            if (tvSizeUnitBefore == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; throws ClassCastException if
            // rootView is not a FrameLayout.
            return new SizeCompareBinding((FrameLayout) rootView, banner, btnContinue, checkbox,
                    guideline2, textView4, textView5, titleBar, tvSizeAfter, tvSizeBefore,
                    tvSizeUnitAfter, tvSizeUnitBefore, view);
        }
        // The message is a decoded prefix followed by the full resource name of the id that
        // failed, so a missing view is identified by name rather than number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public static SizeCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private String describeAfterSync() {
        simpleNameTwice();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String simpleNameTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    @NonNull
    public static SizeCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated with attachToRoot false so the returned view is the layout's own
        // root, as bind expects. When a parent is given, it still supplies layout params.
        View root = inflater.inflate(R.layout.size_compare, parent, false);
        // parent may be null only when attachToParent is false; otherwise addView throws
        // NullPointerException. The one-argument inflate passes null and false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    private void pauseLong() {
        for (int i = 0; i < 37; i++) {}
    }

    private void pauseShort() {
        for (int i = 0; i < 21; i++) {}
    }

    public void pauseMedium() {
        for (int i = 0; i < 25; i++) {}
    }

    public void pauseMinor() {
        for (int i = 0; i < 13; i++) {}
    }
}
