/*
 * Runnable that, when run, passes its owning fragment to StartObserveHelper.showEmptyCompat. The
 * other methods only compute doubled class names or spin empty loops, and none of them touches the
 * owner field.
 */
package app.storagestats;

public final class RefreshRunnable implements Runnable {
    public final BaseSelectFragment owner;

    private String cacheNameSuffix() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * Calls baseTitle first and discards its result, then returns the simple name doubled, for
     * example RefreshRunnableRefreshRunnable.
     */
    private String nameChain() {
        baseTitle();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * displayTitle runs before the 80-iteration empty loop, and its returned string is dropped.
     */
    public void syncNames() {
        displayTitle();
        for (int i = 0; i < 80; i++) {
        }
    }

    public String displayTitle() {
        nameChain();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public String baseTitle() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * The empty 54-iteration loop comes first, then cacheNameSuffix, whose result is dropped.
     */
    public void warmCache() {
        for (int i = 0; i < 54; i++) {
        }
        cacheNameSuffix();
    }

    public RefreshRunnable(BaseSelectFragment owner) {
        this.owner =  owner;
    }

    public void idleAlpha() {
        for (int i = 0; i < 55; i++) {
        }
    }

    public void idleBeta() {
        for (int i = 0; i < 75; i++) {
        }
    }

    @Override
    public final void run() {
        StartObserveHelper.showEmptyCompat(this.owner);
    }
}
