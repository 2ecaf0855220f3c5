/*
 * Turns a two-argument Kotlin function into a Java Comparator, so it can be passed wherever a
 * Comparator is expected. The name helpers compute the simple name doubled; decoratedName and
 * prefixedName each call another helper first and ignore its result.
 */
package app.core.main.common;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

/**
 * Defers every comparison to the stored function, whose Int result is the order, so the ordering rules
 * live there.
 */
public final class CompareDelegate implements Comparator {

    public final Function2 delegate;

    private String decoratedName() {
        repeatedSimpleName();
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    private String prefixedName() {
        doubledSimpleName();
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    public String doubledSimpleName() {
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    public String repeatedSimpleName() {
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    public CompareDelegate(final Function2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(final Object first, final Object second) {
        // The function's result is cast to Number and narrowed with intValue: a boxed Int of -1
        // puts first before second, a non-Number result throws ClassCastException, and a Long
        // result keeps only its low 32 bits.
        return ((Number) delegate.invoke(first, second)).intValue();
    }

    public void warmUp() {

        for (int idx = 0; idx < 98; idx++) {
        }
    }
}
