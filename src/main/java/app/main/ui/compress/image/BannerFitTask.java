/*
 * Packs a call to BannerAdLoader.fitAdSizeSafe into a Runnable, holding the container, context and
 * StateHolder from construction so the call can be queued and run later with those exact
 * arguments.
 */
package app.main.ui.compress.image;

import android.content.Context;
import android.view.ViewGroup;

import functions.StateHolder;

public final class BannerFitTask implements Runnable {
    /**
     * Runs its own loop of 71 steps, then the 7 steps of spinBriefly.
     */
    private void pauseAndSpin() {
        for (int i = 0; i < 71; i++) {
        }
        spinBriefly();
    }

    public String getDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void spinBriefly() {
        for (int i = 0; i < 7; i++) {
        }
    }

    private void idleLoop() {
        for (int i = 0; i < 35; i++) {
        }
    }

    public final ViewGroup container;
    public final Context context;
    public final StateHolder listener;

    public BannerFitTask(ViewGroup viewGroup, Context context, StateHolder stateHolder) {
        this.container = viewGroup;
        this.context = context;
        this.listener = stateHolder;
    }

    /**
     * The fields are final, so running the same task more than once always sizes the same
     * container with the same listener.
     */
    @Override
    public final void run() {
        BannerAdLoader.fitAdSizeSafe(this.container, this.context, this.listener);
    }
}
