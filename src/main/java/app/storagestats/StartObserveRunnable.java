/*
 * Runnable that, when run, hands its owning fragment and the list it was built with to
 * StartObserveHelper.showListCompat. The list is kept as the raw List reference that was passed
 * in.
 */
package app.storagestats;

import java.util.List;

public final class StartObserveRunnable implements Runnable {
    public final BaseSelectFragment owner;
    public final List items;

    private String decorateName() {
        doubleSimpleName();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    private String doubleSimpleName() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * Call chain is formatName to decorateName to doubleSimpleName. Each level returns the doubled
     * simple name, and the inner results are dropped.
     */
    public String formatName() {
        decorateName();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * Spins 59 empty iterations, then calls formatName and ignores the string it returns.
     */
    public void prepareName() {
        for (int i = 0; i < 59; i++) {
        }
        formatName();
    }

    public StartObserveRunnable(BaseSelectFragment owner, List items) {
        this.owner =  owner;
        this.items = items;
    }

    private void idleWarmup() {
        for (int i = 0; i < 90; i++) {
        }
    }

    @Override
    public final void run() {
        StartObserveHelper.showListCompat(this.owner, this.items);
    }
}
