/*
 * Passes each ValueAnimator frame to AnimatedViewUpdater.invokeUpdate together with the WaveView
 * given to the constructor; the private helpers only return the class name doubled.
 */
package selveren.zye.vasv;

import android.animation.ValueAnimator;

public final class WaveAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Set at construction and passed unchanged on every update.
     */
    public final WaveView owner;

    private void warmUp() { for (int i = 0; i < 43; i++) {} doubledClassName(); doubledClassName(); }

    private String doubledClassName() {
        String n = this.getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    private String describeClass() { reflectClassName(); String n = this.getClass().getSimpleName(); return n.isEmpty() ? n : n + n; }

    public String reflectClassName() {
        String n = this.getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public WaveAnimatorListener(WaveView v) { owner = v; }

    @Override
    public final void onAnimationUpdate(final ValueAnimator anim) { AnimatedViewUpdater.invokeUpdate(owner, anim); }
}
