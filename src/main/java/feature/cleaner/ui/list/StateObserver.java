/*
 * LiveData observer that forwards each emitted value, with the stored target, to
 * LargeItemGridFragment.callWith.
 */
package feature.cleaner.ui.list;

import androidx.lifecycle.Observer;

import functions.l_2;

public final class StateObserver implements Observer {
    public final l_2 target;

    /**
     * Chain runs decorateLabel to chainName to nameSuffix. Each calls the next, discards its
     * result and returns the doubled simple name.
     */
    private String decorateLabel() {
        chainName();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    private String plainName() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    private String chainName() {
        nameSuffix();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * Runs 76 empty iterations, then refreshNames, which itself loops 15 times and calls
     * plainName, then nameSuffix. All string results are dropped.
     */
    private void idleSpin() {
        for (int i = 0; i < 76; i++) {
        }
        refreshNames();
        nameSuffix();
    }

    public void refreshNames() {
        for (int i = 0; i < 15; i++) {
        }
        plainName();
    }

    /**
     * Returns the simple name repeated twice, for example StateObserverStateObserver, or the empty
     * string if the name is empty.
     */
    public String nameSuffix() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public StateObserver(l_2 target) {
        this.target =  target;
    }

    public void idleLoop() {
        for (int i = 0; i < 25; i++) {
        }
    }

    @Override
    public final void onChanged(Object value) {
        LargeItemGridFragment.callWith(this.target, value);
    }
}
