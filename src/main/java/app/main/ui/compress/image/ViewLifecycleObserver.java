/*
 * Observes a lifecycle owner and passes each state change to the static
 * BannerShop.onLifecycleEvent, together with the AdOutput holder and ViewGroup container captured
 * at construction. Because the observer itself stores nothing that changes, any decisions about
 * the event, such as pausing or releasing a banner, are made in that static method. The other
 * members build the class's simple name written twice or run fixed-count loops, and onStateChanged
 * uses none of them.
 */
package app.main.ui.compress.image;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.feature.scan.pages.ui.AdOutput;

public final class ViewLifecycleObserver implements LifecycleEventObserver {
    public String refreshDoubledSimpleName() {
        doubledSimpleName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String doubledSimpleName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * Calls the private readDoubledName first and then returns the same doubled simple name
     * computed again.
     */
    public String getDoubledName() {
        readDoubledName();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private String readDoubledName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseBriefly() {
        for (int i = 0; i < 22; i++) {
        }
    }

    public void spinAgain() {
        for (int i = 0; i < 13; i++) {
        }
    }

    private void spinOnce() {
        for (int i = 0; i < 8; i++) {
        }
    }

    public void spinBriefly() {
        for (int i = 0; i < 80; i++) {
        }
    }

    /**
     * Both are final, so every event this observer receives goes to the same holder and container.
     */
    public final AdOutput adHolder;
    public final ViewGroup container;

    public ViewLifecycleObserver(AdOutput adOutput, ViewGroup viewGroup) {
        this.adHolder = adOutput;
        this.container = viewGroup;
    }

    /**
     * Passes the holder and container first, then the owner and event, in the order
     * BannerShop.onLifecycleEvent takes them.
     */
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        BannerShop.onLifecycleEvent(this.adHolder, this.container, lifecycleOwner, event);
    }
}
