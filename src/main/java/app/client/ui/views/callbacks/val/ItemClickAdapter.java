package app.client.ui.views.callbacks.val;

import android.view.View;

import d1.k_2;

import h1.d_2;

public final class ItemClickAdapter implements d_2 {
   public final MainMenuFragment.MyItemAdapter1 adapter;

   private void pulseAdapter() {
      for(int i = 0; i < 92; ++i) {
      }

      this.getItemLabel();
   }

   public String getItemTag() {
      String itemTag = this.getClass().getSimpleName();
      return itemTag.length() == 0 ? itemTag : itemTag + itemTag;
   }

   public String getItemLabel() {
      this.getItemKey();
      String itemTag = this.getClass().getSimpleName();
      return itemTag.length() == 0 ? itemTag : itemTag + itemTag;
   }

   public String getItemKey() {
      String itemTag = this.getClass().getSimpleName();
      return itemTag.length() == 0 ? itemTag : itemTag + itemTag;
   }

   public String getItemSummary() {
      this.getItemTag();
      String itemTag = this.getClass().getSimpleName();
      return itemTag.length() == 0 ? itemTag : itemTag + itemTag;
   }

   public ItemClickAdapter(MainMenuFragment.MyItemAdapter1 adapter) {
      this.adapter = adapter;
   }

   private void idleItems() {
      for(int i = 0; i < 34; ++i) {
      }

   }

   private void spinItems() {
      for(int i = 0; i < 33; ++i) {
      }

   }

   @Override
   public final void a(k_2 item, View v, int pos) {
      MainMenuFragment$itemAdapter1$2.onItemClick(this.adapter, item, v, pos);
   }
}
