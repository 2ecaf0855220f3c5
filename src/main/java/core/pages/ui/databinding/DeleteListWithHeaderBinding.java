/*
 * Binds the delete_list_with_header layout to typed fields: a ConstraintLayout root with a bottom
 * FrameLayout, a delete button, a FrameLayout with the id headerContainer, a RecyclerView and a
 * title bar. inflate creates the view detached, optionally adds it to the parent, and passes it to
 * bind. bind checks the five children in a fixed order and throws with the resource name of the
 * first one missing, so every field of a returned binding is non-null. The remaining private and
 * public helpers only compute the doubled class name and hold no state.
 */
package core.pages.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import appkit.common.ui.view.widget.TitleBarView;

import turbo.aka.megatron.R;

import outside.trigger.core.StringDecoder;

public final class DeleteListWithHeaderBinding implements ViewBinding {
    /**
     * The top-level view that getRoot returns; bind sets it from the same view it searched.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout bottomGroup;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TitleBarView titleBar;

    /**
     * Private so that instances exist only after bind has found every child.
     */
    private DeleteListWithHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bottomGroup,
            @NonNull Button btnDelete, @NonNull FrameLayout headerContainer,
            @NonNull RecyclerView recycler, @NonNull TitleBarView titleBar) {
        this.rootView = rootView;
        this.bottomGroup = bottomGroup;
        this.btnDelete = btnDelete;
        this.headerContainer = headerContainer;
        this.recycler = recycler;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeleteListWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeleteListWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the layout's own top view rather than the
        // parent.
        View root = inflater.inflate(R.layout.delete_list_with_header, parent, false);
        if (attachToParent) {
            // Adding here requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeleteListWithHeaderBinding bind(@NonNull View rootView) {
        // The id under search is kept in this variable so that the code after the block can report
        // the missing one.
        int attrIdGroup9 = R.id.bottomGroup;
        // Each missing child leaves the block with the id that was not found.
        missing9: {
            FrameLayout bottomGroup = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (bottomGroup == null) {
                break missing9;
            }
            attrIdGroup9 = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (btnDelete == null) {
                break missing9;
            }
            // Checked between btnDelete and recycler, so when several children are missing, the
            // error names the first of them in this order.
            attrIdGroup9 = R.id.headerContainer;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (headerContainer == null) {
                break missing9;
            }
            attrIdGroup9 = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (recycler == null) {
                break missing9;
            }
            attrIdGroup9 = R.id.titleBar;
            TitleBarView titleBar = ViewBindings.findChildViewById(rootView, attrIdGroup9);
            if (titleBar == null) {
                break missing9;
            }
            // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
            return new DeleteListWithHeaderBinding((ConstraintLayout) rootView, bottomGroup, btnDelete,
                    headerContainer, recycler, titleBar);
        }
        // Example: if headerContainer is missing, attrIdGroup9 is R.id.headerContainer here, and
        // its resource name ends the exception message.
        String resourceName = rootView.getResources().getResourceName(attrIdGroup9);
        // The message is the decoded prefix concatenated with the resource name of the missing
        // view.
        throw new NullPointerException(StringDecoder.decodeString(new byte[]{}, new byte[]{}).concat(resourceName));
    }

    /**
     * Returns the simple class name repeated, so "DeleteListWithHeaderBinding" gives
     * "DeleteListWithHeaderBindingDeleteListWithHeaderBinding"; an empty name is returned as is.
     */
    private String nameTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Counts 0 to 72 with an empty loop body, then calls describeName and discards the result.
     */
    private void prepareDescribe() {
        for (int n = 0; n < 73; ++n) {
        }
        describeName();
    }

    /**
     * Calls getSelfName and discards the value, then returns the doubled name it computes itself.
     */
    private String describeName() {
        getSelfName();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Calls nameTwice and discards its result before building the same doubled name again.
     */
    private String echoName() {
        nameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Public and returns the same value as nameTwice.
     */
    public String getSelfName() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }
}
