/*
 * Forwards each ValueAnimator frame to a static method on AnimationBuilder, together with the
 * builder it holds. The other methods either build a doubled class-name tag or count a local up to
 * a fixed bound. None of them affect the target.
 */
package ralritro.rlmkexe;

import android.animation.ValueAnimator;

public final class AnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationBuilder target;

    /**
     * Runs getTag and throws its result away, then returns the same doubled name, e.g.
     * "AnimationUpdaterAnimationUpdater".
     */
    private String buildClassTag() {
        getTag();

        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    private String getSimpleTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public void warmUp() {
        getSimpleTag();

        int i = 0;
        while (i < 93) {
            i++;
        }
    }

    public String getTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public AnimationUpdater(AnimationBuilder target) {
        this.target = target;
    }

    public void warmUpShort() {
        int i = 0;
        while (i < 91) {
            i++;
        }
    }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
      AnimationBuilder.onAnimatorUpdate(this.target, animator);
  }
}
