package app.core.main.common;

import android.view.View;

import d1.k_2;

import h1.b_2;

public final class ItemBinder implements b_2 {

    public final JunkCleanFragment owner;

    /**
     * Always yields "ItemBinderItemBinder", because this final class has a non-empty simple name.
     */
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
    public final void a(final k_2 tag, final View view, final int index) {
        JunkCleanFragment.dispatchChildClick(owner, tag, view, index);
    }

    public void spin() {

        for (int idx = 0; idx < 81; idx++) {
        }
    }
}
