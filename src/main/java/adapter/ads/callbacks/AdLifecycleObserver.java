/*
 * Forwards host lifecycle events to LifecycleEventDispatcher, passing each event on together with
 * the stored AdOutput, the container and the event source. As a result, one observer instance
 * serves exactly one ad output and its container. The class also has helpers that build a doubled
 * simple class name.
 */
package adapter.ads.callbacks;

import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.feature.scan.pages.ui.AdOutput;

/**
 * 监听宿主的生命周期事件，连同 [AdOutput] 与容器一起转发给 [LifecycleEventDispatcher]。
 */
public final class AdLifecycleObserver implements LifecycleEventObserver {

    public final AdOutput controller;

    public final ViewGroup container;

    /**
     * Both references are stored exactly as given, and no null check is made here.
     */
    public AdLifecycleObserver(AdOutput controller, ViewGroup container) {
        this.controller = controller;
        this.container = container;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        LifecycleEventDispatcher.onLifecycleEvent(this.controller, this.container, source, event);
    }

    private void settle() {
        for (int index = 0; index < 34; index++) {
        }
    }

    public void pulse() {
        for (int index = 0; index < 24; index++) {
        }
    }

    private String doubledClassName() {
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }

    public void refreshTag() {
        tagName();
        for (int index = 0; index < 19; index++) {
        }
    }

    /**
     * Returns the simple class name written twice, for example
     * AdLifecycleObserverAdLifecycleObserver, or an empty string when the simple name is empty.
     */
    public String tagName() {
        doubledClassName();
        String className = getClass().getSimpleName();
        if (className.isEmpty()) {
            return className;
        }
        return className + className;
    }
}
