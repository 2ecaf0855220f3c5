/*
 * Implements d_2 by forwarding each a call, with item, view and position, to
 * BaseListFragment.dispatchItemClick along with the host fragment. The other methods are
 * doubled-name and empty-loop helpers that read no fields.
 */
package feature.cleaner.ui.list;

import android.view.View;

import d1.k_2;

import h1.d_2;

public final class ViewHolderClickListener implements d_2 {
    public final BaseListFragment host;

    /**
     * idleRow runs first, looping 8 times and walking rowText, rowChain and rowBase, before this
     * method's own 44 empty iterations.
     */
    private void idleStart() {
        idleRow();
        for (int i = 0; i < 44; i++) {
        }
    }

    /**
     * Runs 68 empty iterations, then calls rowBase and drops its result.
     */
    private void idleMiddle() {
        for (int i = 0; i < 68; i++) {
        }
        rowBase();
    }

    /**
     * Calls rowChain, which calls rowBase, dropping both results, then returns the doubled simple
     * name.
     */
    public String rowText() {
        rowChain();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public String rowChain() {
        rowBase();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public String rowSimple() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public void idleRow() {
        for (int i = 0; i < 8; i++) {
        }
        rowText();
    }

    public String rowBase() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public ViewHolderClickListener(BaseListFragment host) {
        this.host =  host;
    }

    private void idleEnd() {
        for (int i = 0; i < 16; i++) {
        }
    }

    @Override
    public final void a(k_2 item, View view, int position) {
        BaseListFragment.dispatchItemClick(this.host, item, view, position);
    }
}
