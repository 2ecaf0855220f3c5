/*
 * Forwards each ValueAnimator frame to a static handler: the animator calls onAnimationUpdate,
 * which passes the held StateHolder and the animator to AnimationHelper.handleUpdate. The holder
 * is fixed at construction, so one forwarder serves exactly one StateHolder. The other methods
 * only derive strings from the class name.
 */
package ralritro.rlmkexe;

import android.animation.ValueAnimator;

import functions.StateHolder;

public final class AnimatorUpdateForwarder implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Passed unchanged as the first argument of every forwarded update.
     */
    public final StateHolder host;

    private String buildDoubledLabel() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private String getShortName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    /**
     * Returns the simple class name written twice, e.g.
     * "AnimatorUpdateForwarderAnimatorUpdateForwarder"; an empty simple name is returned as is.
     */
    public String getDisplayName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public void refreshFrame() {
        String short_ = getShortName();
        for (int i = 0; i < 79; i++) {
        }
    }

    public void updateLayout() {
        String display = getDisplayName();
        for (int i = 0; i < 50; i++) {
        }
    }

    public AnimatorUpdateForwarder(StateHolder host) {
        this.host = host;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        AnimationHelper.handleUpdate(this.host, it);
    }

    public void pulse() {
        for (int i = 0; i < 66; i++) {
        }
    }
}
