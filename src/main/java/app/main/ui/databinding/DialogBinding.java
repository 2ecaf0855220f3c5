/*
 * Gives typed access to the views of the dialog layout: a FrameLayout root, the btnDeal and
 * btnLater buttons and the tvContent text view. Either inflate overload inflates the layout
 * without attaching it, adds the root to the parent only when asked, and passes the root to bind.
 * bind can also be called directly on a view inflated elsewhere. bind finds every child by id and
 * builds the binding only if all are present; otherwise it throws, naming the missing id.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

/**
 * View binding for the dialog layout: a content text with "deal" and "later" buttons.
 */
public final class DialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnDeal;

    @NonNull
    public final Button btnLater;

    @NonNull
    public final TextView tvContent;

    private DialogBinding(@NonNull FrameLayout rootView, @NonNull Button btnDeal,
            @NonNull Button btnLater, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnDeal = btnDeal;
        this.btnLater = btnLater;
        this.tvContent = tvContent;
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of this block with id still set to the id it
        // searched for. Falling through to the return means all three views were found. When
        // several are absent, the first in this order is the one reported.
        missingId: {
            id = R.id.btnDeal;
            Button btnDeal = ViewBindings.findChildViewById(rootView, id);
            if (btnDeal == null) {
                break missingId;
            }

            id = R.id.btnLater;
            Button btnLater = ViewBindings.findChildViewById(rootView, id);
            if (btnLater == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast assumes the given root is a FrameLayout; any other root type throws
            // ClassCastException here.
            return new DialogBinding((FrameLayout) rootView, btnDeal, btnLater, tvContent);
        }
        // Converts the numeric id to its full resource name, so the exception message says which
        // view is absent rather than giving a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private String simpleNameTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    private void pauseAndIdle() {
        for (int i = 0; i < 71; i++) {}
        pauseBrief();
    }

    public String describeAfterPrep() {
        simpleNameTwice();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog, parent, false);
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

    private void pauseBrief() {
        for (int i = 0; i < 39; i++) {}
    }
}
