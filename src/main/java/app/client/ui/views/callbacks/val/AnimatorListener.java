package app.client.ui.views.callbacks.val;

import android.animation.ValueAnimator;

public final class AnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final CompletionView host;

   public String getAnimationTag() {
      String animationTag = this.getClass().getSimpleName();
      return animationTag.length() == 0 ? animationTag : animationTag + animationTag;
   }

   public String describeAnimation() {
      this.getAnimationTag();
      String animationTag = this.getClass().getSimpleName();
      return animationTag.length() == 0 ? animationTag : animationTag + animationTag;
   }

   private void waitAndRefresh() {
      for(int i = 0; i < 91; ++i) {
      }

      this.getAnimationTag();
      this.idleFrames();
   }

   public String describeState() {
      this.describeAnimation();
      String animationTag = this.getClass().getSimpleName();
      return animationTag.length() == 0 ? animationTag : animationTag + animationTag;
   }

   public String describeFrame() {
      this.describeState();
      String animationTag = this.getClass().getSimpleName();
      return animationTag.length() == 0 ? animationTag : animationTag + animationTag;
   }

   public AnimatorListener(CompletionView host) {
      this.host = host;
   }

   private void idleFrames() {
      for(int i = 0; i < 46; ++i) {
      }

   }

   @Override
   public final void onAnimationUpdate(ValueAnimator it) {
      CompletionView.onProgressUpdate(this.host, it);
   }
}
