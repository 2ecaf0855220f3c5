/*
 * LiveData observer that passes each emitted value, with the stored target, to
 * LargeItemPagerFragment.callWith. The other methods only call each other, build doubled class
 * names and spin empty loops.
 */
package feature.cleaner.ui.list;

import androidx.lifecycle.Observer;

import functions.l_2;

public final class ListObserver implements Observer {
    public final l_2 target;

    private void idleFirst() {
        for (int i = 0; i < 51; i++) {
        }
        listName();
    }

    private String listTag() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    /**
     * Order is listRefresh (which calls listSimple), then 30 empty iterations, then listChain,
     * which calls listName and through it listTag. Every string result is dropped.
     */
    private void refreshList() {
        listRefresh();
        for (int i = 0; i < 30; i++) {
        }
        listChain();
    }

    public String listSimple() {
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public void listRefresh() {
        listSimple();
        for (int i = 0; i < 17; i++) {
        }
    }

    public String listChain() {
        listName();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public void warmList() {
        for (int i = 0; i < 57; i++) {
        }
        listTag();
    }

    /**
     * Calls listTag and drops its result, then returns the doubled simple name, or the empty
     * string if the name is empty.
     */
    public String listName() {
        listTag();
        String result = this.getClass().getSimpleName();
        if (result.isEmpty()) {
            return result;
        }
        return result + result;
    }

    public ListObserver(l_2 target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        LargeItemPagerFragment.callWith(this.target, value);
    }
}
