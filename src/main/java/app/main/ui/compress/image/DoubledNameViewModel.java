/*
 * A ViewModel that holds no state. Each method either builds the class's simple name written twice
 * or runs a fixed-count loop, and nothing here stores or reads the results. For example,
 * getDoubledName returns "DoubledNameViewModelDoubledNameViewModel".
 */
package app.main.ui.compress.image;

import androidx.lifecycle.ViewModel;

public final class DoubledNameViewModel extends ViewModel {
    /**
     * Calls getDoubledName and discards its result, then recomputes the same value.
     */
    public String refreshDoubledName() {
        getDoubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls the private doubledSimpleName first; the return value is the same as getDoubledName's.
     */
    public String refreshDoubledSimpleName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void waitBriefly() {
        for (int i = 0; i < 63; i++) {
        }
    }

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseBriefly() {
        for (int i = 0; i < 78; i++) {
        }
    }

    public String getDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
}
