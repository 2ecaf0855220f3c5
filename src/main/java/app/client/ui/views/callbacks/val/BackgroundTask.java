package app.client.ui.views.callbacks.val;

public final class BackgroundTask implements Runnable {
   public final AppIconSplashView owner;

   private String getDoubledSimpleNameA() {
      this.getDoubledSimpleNameB();
      String doubledSimpleName = this.getClass().getSimpleName();
      return doubledSimpleName.length() == 0 ? doubledSimpleName : doubledSimpleName + doubledSimpleName;
   }

   private void waitBriefly() {
      for(int i = 0; i < 33; ++i) {
      }

      this.getDoubledSimpleNameB();
   }

   private String getDoubledSimpleNameB() {
      String doubledSimpleName = this.getClass().getSimpleName();
      return doubledSimpleName.length() == 0 ? doubledSimpleName : doubledSimpleName + doubledSimpleName;
   }

   private void runWarmup() {
      this.getDoubledSimpleNameA();

      for(int i = 0; i < 13; ++i) {
      }

      this.getDoubledSimpleNameB();
      this.spin();
   }

   public BackgroundTask(AppIconSplashView owner) {
      this.owner = owner;
   }

   private void idleSpin() {
      for(int i = 0; i < 90; ++i) {
      }

   }

   @Override
   public final void run() {
      AppIconSplashView.startIconSlide(this.owner);
   }

   public void spin() {
      for(int i = 0; i < 68; ++i) {
      }

   }
}
