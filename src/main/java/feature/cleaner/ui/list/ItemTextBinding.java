/*
 * View binding for the item_text layout, whose root is itself the TextView. bind casts the root
 * and stores the same object as both rootView and tv, and the inflate overloads inflate the layout
 * and then bind it.
 */
package feature.cleaner.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import outside.trigger.core.StringDecoder;

import turbo.aka.megatron.R;

public final class ItemTextBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;
    @NonNull
    public final TextView tv;

    private ItemTextBinding(@NonNull TextView rootView, @NonNull TextView tv) {
        this.rootView = rootView;
        this.tv = tv;
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with a decoded message. A root that is not a
        // TextView throws ClassCastException at the cast below.
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        } else {
            TextView tv = (TextView) rootView;
            // The same TextView fills both fields, so tv and getRoot always return one object.
            return new ItemTextBinding(tv, tv);
        }
    }

    private String bindingTag() {
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }


    @NonNull
    public static ItemTextBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Calls bindingTag first, dropping its result, then returns the doubled simple name.
     */
    public String bindingName() {
        bindingTag();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void idleBinding() {
        for (int i = 0; i < 35; i++) {
        }
        bindingName();
    }

    @NonNull
    public static ItemTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout params come from parent while bind still gets the
        // inflated TextView. addView then attaches it when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    private void idleView() {
        for (int i = 0; i < 56; i++) {
        }
    }
}
