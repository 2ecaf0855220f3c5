/*
 * Routes child-view clicks from a BaseQuickAdapter list to the owning JunkCleanFragment, passing
 * the adapter, clicked view and position unchanged. The class keeps a strong reference to the
 * owner for as long as the listener is registered.
 */
package app.core.main.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

public final class ItemBinder implements OnItemChildClickListener {

    public final JunkCleanFragment owner;

    private String doubledSimpleName() {
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    private void settle() {
        doubledSimpleName();

        for (int idx = 0; idx < 58; idx++) {
        }
    }

    public ItemBinder(final JunkCleanFragment owner) {
        this.owner = owner;
    }

    private void idle() {

        int idx = 0;
        for (; idx < 21; idx++) {
        }
    }

    @Override
    public final void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int index) {
        // index is the item position supplied by the adapter; a null owner would throw here.
        owner.handleChildClick(adapter, view, index);
    }

    public void spin() {

        for (int idx = 0; idx < 81; idx++) {
        }
    }
}
