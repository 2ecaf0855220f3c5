/*
 * LiveData observer that forwards every emitted value, together with the stored target, to
 * FavoriteListFragment.dispatchBlock.
 */
package feature.cleaner.ui.list;

import androidx.lifecycle.Observer;

import functions.l_2;

public final class ErrorObserver implements Observer {
    public final l_2 target;

    /**
     * Spins 72 empty iterations and then calls classTag, dropping its doubled-name result.
     */
    private void idleRun() {
        for (int i = 0; i < 72; i++) {
        }
        classTag();
    }

    private String classTag() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public ErrorObserver(l_2 target) {
        this.target =  target;
    }

    @Override
    public final void onChanged(Object value) {
        FavoriteListFragment.dispatchBlock(this.target, value);
    }
}
