/*
 * Binds a page layout with two RatioImageView images, a RecyclerView and a text label under a
 * ConstraintLayout root. inflate builds the tree from the layout resource, and bind resolves the
 * four children in a fixed order, failing on the first one missing. The fields are public and
 * final, so a binding always points at one inflated tree. The remaining methods only build and
 * drop doubled class names or spin empty loops: idleWaitAndLabel reaches labelAfterCheck, which
 * goes through doubledSimpleNameChecked and doubledSimpleNameOuter down to doubledSimpleName, and
 * none of them touches the views.
 */
package miletix.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sylano.ejzyk.frics.ratio.RatioImageView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class ImagePageBinding implements ViewBinding {
    @NonNull
    public final RatioImageView imageView;

    @NonNull
    public final RatioImageView imageView1;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView;

    private ImagePageBinding(@NonNull ConstraintLayout rootView, @NonNull RatioImageView imageView, @NonNull RatioImageView imageView1, @NonNull RecyclerView recycler, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.imageView1 = imageView1;
        this.recycler = recycler;
        this.textView = textView;
    }

    @NonNull
    public static ImagePageBinding bind(@NonNull View rootView) {
        // id moves forward before each lookup, so if recycler is absent the exception carries the
        // resource name of recycler, not of the images found before it.
        int id = R.id.imageView;
        RatioImageView imageView = ViewBindings.findChildViewById(rootView, R.id.imageView);
        if (imageView != null) {
            id = R.id.imageView1;
            RatioImageView imageView1 = ViewBindings.findChildViewById(rootView, R.id.imageView1);
            if (imageView1 != null) {
                id = R.id.recycler;
                RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
                if (recycler != null) {
                    id = R.id.textView;
                    TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
                    if (textView != null) {
                        // The cast is unchecked; a root of another type throws ClassCastException
                        // even when all four children were found.
                        return new ImagePageBinding((ConstraintLayout) rootView, imageView, imageView1, recycler, textView);
                    }
                }
            }
        }
        // The message ends with the resource name of whichever id failed last in the chain above.
        throw new NullPointerException(StringDecoder.decodeString(new byte[] {}, new byte[] {}).concat(rootView.getResources().getResourceName(id)));
    }

    private void spinShort() {
        for (int i = 0; i < 5; i++) {}
    }

    /**
     * Spins 71 empty passes, then calls doubledSimpleNameOuter and ignores the string.
     */
    private void idleWaitThenOuter() {
        for (int i = 0; i < 71; i++) {}
        doubledSimpleNameOuter();
    }

    @NonNull
    public static ImagePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private void idleWaitThenLabel() {
        for (int i = 0; i < 73; i++) {}
        labelAfterCheck();
    }

    /**
     * Calls doubledSimpleName, ignores it, and returns its own doubled simple name; e.g. "Ab"
     * yields "AbAb", while an empty name is returned unchanged.
     */
    public String doubledSimpleNameOuter() {
        doubledSimpleName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public String doubledSimpleName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Spins 99 empty passes, then runs the labelAfterCheck chain and doubledSimpleNameOuter, so
     * doubledSimpleName runs twice per call; every string built is discarded.
     */
    public void idleWaitAndLabel() {
        for (int i = 0; i < 99; i++) {}
        labelAfterCheck();
        doubledSimpleNameOuter();
    }

    public String labelAfterCheck() {
        doubledSimpleNameChecked();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @NonNull
    public static ImagePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without being attached; attachToParent true with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.reQkztamo2lfmf_s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Private, reached only through labelAfterCheck; it calls doubledSimpleNameOuter before
     * returning its own copy of the doubled name.
     */
    private String doubledSimpleNameChecked() {
        doubledSimpleNameOuter();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
