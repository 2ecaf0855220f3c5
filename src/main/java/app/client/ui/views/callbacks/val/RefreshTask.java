package app.client.ui.views.callbacks.val;

public final class RefreshTask implements Runnable {
   public final AppIconSplashView owner;

   private String getDoubledSimpleNameC() {
      this.getDoubledSimpleNameD();
      String doubledSimpleName = this.getClass().getSimpleName();
      return doubledSimpleName.length() == 0 ? doubledSimpleName : doubledSimpleName + doubledSimpleName;
   }

   private String getDoubledSimpleNameD() {
      this.getDoubledSimpleNameE();
      String doubledSimpleName = this.getClass().getSimpleName();
      return doubledSimpleName.length() == 0 ? doubledSimpleName : doubledSimpleName + doubledSimpleName;
   }

   private void pauseQuietly() {
      for(int i = 0; i < 11; ++i) {
      }

      this.getDoubledSimpleNameC();
   }

   public String getDoubledSimpleNameE() {
      String doubledSimpleName = this.getClass().getSimpleName();
      return doubledSimpleName.length() == 0 ? doubledSimpleName : doubledSimpleName + doubledSimpleName;
   }

   public RefreshTask(AppIconSplashView owner) {
      this.owner = owner;
   }

   public void idleLoop() {
      for(int i = 0; i < 7; ++i) {
      }

   }

   @Override
   public final void run() {
      AppIconSplashView.startRoll(this.owner);
   }
}
