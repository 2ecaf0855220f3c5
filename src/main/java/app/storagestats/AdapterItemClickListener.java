/*
 * Implements d_2 by forwarding each a call, with the item, view and position, to
 * SimpleAdapterClickHelper.onItemClick together with the stored adapter and owning fragment.
 */
package app.storagestats;

import android.view.View;

import d1.k_2;

import h1.d_2;

public final class AdapterItemClickListener implements d_2 {
    public final BaseSelectFragment.SimpleAdapter adapter;
    public final BaseSelectFragment owner;


    /**
     * Returns the simple class name twice over, or the empty string when the name is empty.
     */
    private String adapterLabel() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public AdapterItemClickListener(BaseSelectFragment.SimpleAdapter adapter, BaseSelectFragment owner) {
        this.adapter = adapter;
        this.owner = owner;
    }

    @Override
    public final void a(k_2 item, View view, int position) {
        SimpleAdapterClickHelper.onItemClick(this.adapter, this.owner, item, view, position);
    }

    public void idleGamma() {
        for (int i = 0; i < 57; i++) {
        }
    }
}
