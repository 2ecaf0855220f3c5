/*
 * Binds a page made of a TitleBarView and a RecyclerView inside a LinearLayout root. inflate
 * expands the layout resource, optionally attaches it, and hands it to bind, which finds recycler
 * first and titleBar second before building the binding. getRoot returns the LinearLayout for
 * hosting the page. The string helpers only nest calls that build a doubled class name, and the
 * spin methods run empty loops of fixed length; none of them reads or changes the views.
 */
package miletix.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ListPageBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBarView titleBar;

    private ListPageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ListPageBinding bind(@NonNull View rootView) {
        // recycler is resolved before titleBar; whichever lookup fails first gives its id to the
        // message, e.g. a layout with recycler but no titleBar reports titleBar's resource name.
        int id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler != null) {
            id = R.id.titleBar;
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
            if (titleBar != null) {
                // The cast is unchecked, so a root other than a LinearLayout throws
                // ClassCastException once both children are found.
                return new ListPageBinding((LinearLayout) rootView, recycler, titleBar);
            }
        }
        throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Goes through simpleNameOuter, which itself calls simpleNameDoubled, so one call builds the
     * doubled name three times and returns only the last.
     */
    public String outerDoubledName() {
        simpleNameOuter();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Returns the simple class name twice, e.g. "Ab" gives "AbAb"; an empty name is returned as
     * is.
     */
    public String simpleNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String simpleNameOuter() {
        simpleNameDoubled();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @NonNull
    public static ListPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching; attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.oCSmtamo2lfmfa_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private void spinSeven() {
        for (int i = 0; i < 7; i++) {}
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * These public spin methods loop 17, 55 and 96 times with empty bodies and return nothing.
     */
    public void spinSeventeen() {
        for (int i = 0; i < 17; i++) {}
    }

    public void spinFiftyFive() {
        for (int i = 0; i < 55; i++) {}
    }

    public void spinNinetySix() {
        for (int i = 0; i < 96; i++) {}
    }
}
