/*
 * Gives typed access to the start layout: a ConstraintLayout root with a btnStart button and a
 * textView text view. The inflate overloads inflate start without attaching, add the root to the
 * parent when attachToParent is true, and pass it to bind. bind finds both children by id and
 * either builds the binding or throws, naming the missing id. The references are final once built,
 * and getRoot returns the root that was bound.
 */
package app.main.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

/**
 * View binding for the start layout: a text view and a start button.
 */
public final class StartBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final TextView textView;

    private StartBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnStart,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.textView = textView;
    }

    @NonNull
    public static StartBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnStart then textView. A null result breaks out with id still holding the
        // searched id, so if both are absent btnStart is reported.
        missingId: {
            id = R.id.btnStart;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout; a root of another type throws
            // ClassCastException.
            return new StartBinding((ConstraintLayout) rootView, btnStart, textView);
        }
        // The exception text is a decoded prefix joined to the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private String describeWithPrep() {
        describeWithRefresh();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    private String doubledSimpleName() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public String describeWithRefresh() {
        doubledSimpleName();
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    public void pauseThenRefresh() {
        simpleNameTwice();
        for (int i = 0; i < 69; i++) {}
    }

    public String simpleNameTwice() {
        String n = getClass().getSimpleName();
        if (n.isEmpty()) return n;
        return n + n;
    }

    @NonNull
    public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself for bind.
        // Attaching, when wanted, is the addView call below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.start, parent, false);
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

    private void pauseMedium() {
        for (int i = 0; i < 75; i++) {}
    }

    public void pauseShort() {
        for (int i = 0; i < 17; i++) {}
    }
}
