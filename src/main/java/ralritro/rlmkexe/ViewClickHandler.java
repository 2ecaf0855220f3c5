/*
 * Forwards list item clicks to ResultFragment's static click method, with the owning fragment as
 * the first argument. The other methods build a doubled class-name tag or count locals.
 * warmUpShort counts to 33 and then runs warmUpLong, which counts to 64.
 */
package ralritro.rlmkexe;

import android.view.View;

import d1.ListItem;

import h1.ItemClickListener;

public final class ViewClickHandler implements ItemClickListener {
    public final ResultFragment owner;

    private String buildTag() {
        getTag();

        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public void warmUpShort() {
        int i = 0;
        while (i < 33) {
            i++;
        }

        warmUpLong();
    }

    public String getTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public ViewClickHandler(ResultFragment owner) {
        this.owner = owner;
    }

    private void warmUpLong() {
        int i = 0;
        while (i < 64) {
            i++;
        }
    }

  @Override
  public final void onItemClick(ListItem item,  View view,  int position) {
      // The item, view and position pass through unchanged.
      ResultFragment.onItemClickStatic(this.owner, item, view, position);
  }
}
