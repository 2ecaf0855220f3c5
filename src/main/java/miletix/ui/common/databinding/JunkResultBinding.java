/*
 * Binds a result layout made of an icon and three text views, tvJunkSize, tvResult and tvUnit,
 * inside a ConstraintLayout root. inflate expands the layout resource, and bind looks the four
 * children up in that order and stores them with the root in final fields that callers fill
 * directly. The helpers below bind do no view work: they loop with empty bodies or compute the
 * doubled simple class name and drop it.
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

public final class JunkResultBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvJunkSize;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvUnit;

    private JunkResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon, @NonNull TextView tvJunkSize, @NonNull TextView tvResult, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvJunkSize = tvJunkSize;
        this.tvResult = tvResult;
        this.tvUnit = tvUnit;
    }

    private String simpleNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @NonNull
    public static JunkResultBinding bind(@NonNull View rootView) {
        // Lookups run ivIcon, tvJunkSize, tvResult, tvUnit; id is updated first each time, so a
        // layout lacking only tvUnit reports tvUnit's resource name.
        int id = R.id.ivIcon;
        AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (ivIcon != null) {
            id = R.id.tvJunkSize;
            TextView tvJunkSize = ViewBindings.findChildViewById(rootView, R.id.tvJunkSize);
            if (tvJunkSize != null) {
                id = R.id.tvResult;
                TextView tvResult = ViewBindings.findChildViewById(rootView, R.id.tvResult);
                if (tvResult != null) {
                    id = R.id.tvUnit;
                    TextView tvUnit = ViewBindings.findChildViewById(rootView, R.id.tvUnit);
                    if (tvUnit != null) {
                        // The root is cast without a check, so a root that is not a
                        // ConstraintLayout throws ClassCastException here.
                        return new JunkResultBinding((ConstraintLayout) rootView, ivIcon, tvJunkSize, tvResult, tvUnit);
                    }
                }
            }
        }
        throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Spins 31 empty passes, then 62 more through spinSixtyTwo, for 93 in all.
     */
    private void idleWaitThenCount() {
        for (int i = 0; i < 31; i++) {}
        spinSixtyTwo();
    }

    @NonNull
    public static JunkResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private String simpleNameDoubledAlt() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private void idleWaitThenName() {
        for (int i = 0; i < 14; i++) {}
        simpleNameDoubled();
    }

    /**
     * Runs simpleNameDoubled and discards it, then returns an identical doubled name; "Ab" becomes
     * "AbAb".
     */
    private String nameAfterName() {
        simpleNameDoubled();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Same pattern as nameAfterName but through simpleNameDoubledAlt; the helper's string is
     * discarded.
     */
    public String nameAfterAlt() {
        simpleNameDoubledAlt();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @NonNull
    public static JunkResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for its layout params only; addView runs just when
        // attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.reQkztamo2lfmf_f, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public void spinSixtyTwo() {
        for (int i = 0; i < 62; i++) {}
    }

    public void spinThirtySix() {
        for (int i = 0; i < 36; i++) {}
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
