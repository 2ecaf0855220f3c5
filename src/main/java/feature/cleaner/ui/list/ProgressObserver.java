/*
 * LiveData observer that forwards each emitted value, with the stored target, to
 * ItemListFragment.dispatchBlock.
 */
package feature.cleaner.ui.list;

import androidx.lifecycle.Observer;

import functions.l_2;

public final class ProgressObserver implements Observer {
    public final l_2 target;

    private String simpleNameTag() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * Calls simpleNameTag and drops its value, then returns the simple name doubled, for example
     * ProgressObserverProgressObserver.
     */
    private String tagChain() {
        simpleNameTag();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * Runs 71 empty iterations, then calls simpleNameTag and discards the result.
     */
    public void refreshTag() {
        for (int i = 0; i < 71; i++) {
        }
        simpleNameTag();
    }

    public ProgressObserver(l_2 target) {
        this.target =  target;
    }

    public void idleTag() {
        for (int i = 0; i < 21; i++) {
        }
    }

    @Override
    public final void onChanged(Object value) {
        ItemListFragment.dispatchBlock(this.target, value);
    }
}
