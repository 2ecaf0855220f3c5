/*
 * Adapts a Kotlin two-argument function to java.util.Comparator, so the function can be handed to
 * Java sorting and ordering APIs. compare calls the function on the pair and narrows the Number it
 * returns to an int, whose sign gives the order. Because the raw Comparator type is used, the
 * elements reach the function untyped. The other members only compute the doubled class name or
 * run a short loop.
 */
package app.main.ui.compress.image;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Implements {@link Comparator} by delegating to the given comparator function.
 */
public final class DelegatingComparator implements Comparator {
    public void spinBriefly() {
        for (int i = 0; i < 8; i++) {
        }
    }

    private String refreshDoubledName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseAndRefresh() {
        for (int i = 0; i < 25; i++) {
        }
        getDoubledName();
    }

    public String readDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls readDoubledName first and then builds the same doubled name again.
     */
    private String doubledSimpleName() {
        readDoubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Must return a Number; any other result makes compare throw ClassCastException, and a null
     * result fails when intValue is called.
     */
    public final Function2 comparator;

    public DelegatingComparator(Function2 comparator) {
        this.comparator = comparator;
    }

    /**
     * Only the sign of intValue matters to callers. A Double of -0.7 narrows to 0, so that pair is
     * treated as equal.
     */
    @Override
    public final int compare(Object o1, Object o2) {
        return ((Number) comparator.invoke(o1, o2)).intValue();
    }
}
