/*
 * Routes list item clicks to a static handler on ListAdapterProvider. It passes the adapter and
 * fragment captured at construction, along with the item, view and position. The private counting
 * methods chain together: warmUpShort and warmUpMedium each end by running warmUpLong, which ends
 * by building the class tag.
 */
package ralritro.rlmkexe;

import android.view.View;

import d1.ListItem;

import h1.ItemClickListener;

public final class ItemClickBinding implements ItemClickListener {
    public final UninstallListFragment.ListAdapter adapter;
    public final UninstallListFragment fragment;

    private void warmUpShort() {
        int i = 0;
        while (i < 8) {
            i++;
        }

        warmUpLong();
    }

  private void warmUpMedium() {
    int i = 0;
    while (i < 38) {
      i++;
    }

    warmUpLong();
  }

  private void warmUpLong() {
    int i = 0;
    while (i < 96) {
      i++;
    }
    getClassTag();
  }

    private String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

  public ItemClickBinding(UninstallListFragment.ListAdapter adapter, UninstallListFragment fragment) {
    this.adapter = adapter;
    this.fragment = fragment;
  }
    @Override
    public final void onItemClick(ListItem item, View view,  int position) {
        // Both stored references go along on every click, adapter first and fragment second.
        ListAdapterProvider.onItemClick(this.adapter, this.fragment, item, view, position);
    }

    public void spinLoop() {
        int i = 0;
        while (i < 11) {
            i++;
        }
    }
}
