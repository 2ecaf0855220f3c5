/*
 * A ViewModel that holds no state. Its methods either build the class's simple name written twice,
 * such as "WaitingViewModelWaitingViewModel", or run fixed-count loops, and no result is kept.
 */
package app.main.ui.compress.image;

import androidx.lifecycle.ViewModel;

public final class WaitingViewModel extends ViewModel {
    /**
     * Calls getDoubledName and discards its result before recomputing the same doubled name.
     */
    private String refreshDoubledName() {
        getDoubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void spinBriefly() {
        for (int i = 0; i < 62; i++) {
        }
    }

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Runs 36 loop steps, then computes the doubled name and discards it.
     */
    public void pauseAndRead() {
        for (int i = 0; i < 36; i++) {
        }
        getDoubledName();
    }

    private void idleLoop() {
        for (int i = 0; i < 81; i++) {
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
