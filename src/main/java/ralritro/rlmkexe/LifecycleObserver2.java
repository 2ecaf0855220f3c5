package ralritro.rlmkexe;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserver2 implements LifecycleEventObserver {
    public final LifecycleBinder target;

    private String getStateName() {
        // The getStateLabel value is replaced by the next assignment, so only the class name
        // shapes the result.
        String label = getStateLabel();
        label = getClass().getSimpleName();
        return label.isEmpty() ? label : label + label;
    }

    private void onTick() {
        for (int i = 0; i < 55; i++) {
        }
        String label = getStateName();
        pad();
    }

    private String getEventName() {
        String label = getClass().getSimpleName();
        return label.isEmpty() ? label : label + label;
    }

    private String getStateLabel() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public LifecycleObserver2(LifecycleBinder target) {
        this.target = target;
    }

    private void idle() {
        for (int i = 0; i < 66; i++) {
        }
    }

    public void pad() {
        for (int i = 0; i < 68; i++) {
        }
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Called by the Lifecycle for each event; target is the same object on every call.
        LifecycleBinder$lifecycleEventObserver$2.dispatch(this.target, source, event);
    }

    public void spin() {
        for (int i = 0; i < 75; i++) {
        }
    }
}
