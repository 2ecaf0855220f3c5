/*
 * Bridges androidx.lifecycle observation to a Kotlin function: onChanged hands each value straight
 * to the stored listener. The other methods run counting loops and compute the class name doubled,
 * calling one another in fixed chains, such as refresh calling prepare, which calls spin and
 * doubledSimpleName.
 */
package app.core.main.common;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a one-argument function to an Observer: each change is passed to it.
 */
public final class ChangeObserver implements Observer {

    /**
     * Raw Function1, so any value type is accepted; it must be non-null because onChanged invokes
     * it without a check.
     */
    public final Function1 listener;

    private void initName() {

        for (int idx = 0; idx < 61; idx++) {
        }

        doubledSimpleName();
    }

    public String doubledSimpleName() {

        repeatedSimpleName();
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    public void refresh() {
        prepare();

        for (int idx = 0; idx < 63; idx++) {
        }
        spin();
    }

    public void prepare() {

        for (int idx = 0; idx < 22; idx++) {
        }
        spin();
        doubledSimpleName();

    }

    public String repeatedSimpleName() {
        String baseName;
        if ((baseName = getClass().getSimpleName()).isEmpty()) {
            return baseName;
        }
        return baseName + baseName;
    }

    public ChangeObserver(final Function1 listener) {
        this.listener = listener;
    }


    @Override
    public final void onChanged(final Object component) {
        listener.invoke(component);
    }

    public void spin() {

        for (int idx = 0; idx < 58; idx++) {
        }
    }
}
