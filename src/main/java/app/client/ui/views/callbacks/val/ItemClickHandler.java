package app.client.ui.views.callbacks.val;

import android.view.View;

import d1.k_2;

import h1.d_2;

public final class ItemClickHandler implements d_2 {
   public final MainMenuFragment.MyItemAdapter adapter;

   private String getHandlerTag() {
      String handlerTag = this.getClass().getSimpleName();
      return handlerTag.length() == 0 ? handlerTag : handlerTag + handlerTag;
   }

   private String getHandlerKey() {
      String handlerTag = this.getClass().getSimpleName();
      return handlerTag.length() == 0 ? handlerTag : handlerTag + handlerTag;
   }

   public String getHandlerLabel() {
      this.getHandlerKey();
      String handlerTag = this.getClass().getSimpleName();
      return handlerTag.length() == 0 ? handlerTag : handlerTag + handlerTag;
   }

   public ItemClickHandler(MainMenuFragment.MyItemAdapter adapter) {
      this.adapter = adapter;
   }

   private void idleHandler() {
      for(int i = 0; i < 8; ++i) {
      }

   }

   private void spinHandler() {
      for(int i = 0; i < 87; ++i) {
      }

   }

   private void pauseHandler() {
      for(int i = 0; i < 25; ++i) {
      }

   }

   @Override
   public final void a(k_2 item, View v, int pos) {
      MainMenuFragment$itemAdapter$2.onItemClick(this.adapter, item, v, pos);
   }

   public String getHandlerSummary() {
      this.getHandlerTag();
      String handlerTag = this.getClass().getSimpleName();
      return handlerTag.length() == 0 ? handlerTag : handlerTag + handlerTag;
   }

   public void warmHandler() {
      for(int i = 0; i < 70; ++i) {
      }

   }
}
