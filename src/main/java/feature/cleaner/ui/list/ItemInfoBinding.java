/*
 * View binding for the item_info layout. bind looks up the icon and three text views under a
 * ConstraintLayout root and keeps them in final fields, and the inflate overloads inflate the
 * layout and then bind it. The extra name and loop methods touch none of the bound views.
 */
package feature.cleaner.ui.list;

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

import outside.trigger.core.StringDecoder;

import turbo.aka.megatron.R;

public final class ItemInfoBinding implements ViewBinding {

    /**
     * Root returned by getRoot. bind casts the passed view to ConstraintLayout, so a different
     * root type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final TextView tvJunkSize;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvUnit;

    private ItemInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivIcon,
                            @NonNull TextView tvJunkSize, @NonNull TextView tvResult, @NonNull TextView tvUnit) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvJunkSize = tvJunkSize;
        this.tvResult = tvResult;
        this.tvUnit = tvUnit;
    }

    @NonNull
    public static ItemInfoBinding bind(@NonNull View view) {
        // id always names the view currently being looked up, so when a lookup returns null the
        // exception reports the first missing view. For example, with ivIcon and tvJunkSize found
        // but tvResult absent, id is R.id.tvResult and the message ends with its resource name,
        // such as package:id/tvResult.
        int id = R.id.ivIcon;

        // findChildViewById searches the descendants of view, not view itself.
        AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (ivIcon != null) {
            id = R.id.tvJunkSize;

            TextView tvJunkSize = (TextView) ViewBindings.findChildViewById(view, R.id.tvJunkSize);
            if (tvJunkSize != null) {
                id = R.id.tvResult;

                TextView tvResult = (TextView) ViewBindings.findChildViewById(view, R.id.tvResult);
                if (tvResult != null) {
                    id = R.id.tvUnit;

                    TextView tvUnit = (TextView) ViewBindings.findChildViewById(view, R.id.tvUnit);
                    if (tvUnit != null) {
                        return new ItemInfoBinding((ConstraintLayout) view, ivIcon, tvJunkSize, tvResult, tvUnit);
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to a decoded prefix.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(missingId));
    }

    @NonNull
    public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes from the XML are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }


    /**
     * Chain runs infoName to infoChain to infoTag to infoSimple. Each calls the next, drops its
     * result and returns the doubled simple name.
     */
    private String infoTag() {
        infoSimple();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String infoChain() {
        infoTag();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String infoName() {
        infoChain();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String infoSimple() {
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @NonNull
    public static ItemInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attachToRoot false still uses parent to build the layout params.
        // Attaching is done by hand afterwards, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.item_info, parent, false);
        // Passing attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private void idleJunkA() {
        for (int i = 0; i < 22; i++) {
        }
    }

    private void idleJunkB() {
        for (int i = 0; i < 15; i++) {
        }
    }

    public void idleJunkC() {
        for (int i = 0; i < 8; i++) {
        }
    }

    public void idleJunkD() {
        for (int i = 0; i < 39; i++) {
        }
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
