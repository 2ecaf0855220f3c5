/*
 * LiveData observer that forwards each emitted value, with the stored target, to
 * LargeItemListFragment.callWith. Its naming and loop methods share no state with that path.
 */
package feature.cleaner.ui.list;

import androidx.lifecycle.Observer;

import functions.l_2;

public final class ResultObserver implements Observer {
    public final l_2 target;

    private String labelName() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * Calls labelName and ignores it, then returns the doubled simple name, or the empty string
     * unchanged when the simple name is empty.
     */
    public String titleText() {
        labelName();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public String simpleLabel() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * Follows the same pattern as titleText, but the discarded first call goes to simpleLabel.
     */
    public String titleChain() {
        simpleLabel();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public ResultObserver(l_2 target) {
        this.target = target;
    }

    /**
     * Each idle method runs an empty loop of fixed length and returns nothing.
     */
    public void idleOne() {
        for (int i = 0; i < 100; i++) {
        }
    }

    public void idleTwo() {
        for (int i = 0; i < 29; i++) {
        }
    }

    public void idleThree() {
        for (int i = 0; i < 41; i++) {
        }
    }

    @Override
    public final void onChanged(Object value) {
        LargeItemListFragment.callWith(this.target, value);
    }
}
