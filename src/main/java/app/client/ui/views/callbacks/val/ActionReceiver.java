package app.client.ui.views.callbacks.val;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ralritro.rlmkexe.LocaleHelper;

import outside.trigger.core.StringDecoder;

public final class ActionReceiver extends BroadcastReceiver {
   private String getDoubledSimpleNameG() {
      String doubledSimpleName = this.getClass().getSimpleName();
      return doubledSimpleName.length() == 0 ? doubledSimpleName : doubledSimpleName + doubledSimpleName;
   }

   private String getReceiverKey() {
      this.getDoubledSimpleNameG();
      String doubledSimpleName = this.getClass().getSimpleName();
      return doubledSimpleName.length() == 0 ? doubledSimpleName : doubledSimpleName + doubledSimpleName;
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      if (intent != null) {
         this.getReceiverKey();
         String action = intent.getAction();
         if (action != null) {
            this.getReceiverKey();
            int hashCode = action.hashCode();
            this.getReceiverKey();
            if (hashCode != -19011148) {
               this.getDoubledSimpleNameG();
            } else {
               this.getDoubledSimpleNameG();
               byte[] actionBytes = new byte[]{12, 8, 15, 29, 1, 14, 14, 67, 15, 5, 27, 11, 9, 30, 67, 7, 8, 27, 7, 8, 4, 67, 42, 36, 44, 47, 43, 47, 50, 37, 35, 46, 32, 32, 47, 41};
               this.getReceiverSummary();
               this.getReceiverLabel();
               this.getReceiverLabel();
               byte[] keyBytes = new byte[]{0};
               this.getReceiverLabel();
               this.getReceiverLabel();
               this.getReceiverLabel();
               // Only the decoded action triggers the locale update.
               if (action.equals(StringDecoder.decodeString(actionBytes, keyBytes))) {
                  LocaleHelper localeHelper = LocaleHelper.INSTANCE;
                  this.getReceiverSummary();
                  this.getDoubledSimpleNameG();
                  localeHelper.applyLocaleToApp();
                  this.getReceiverLabel();
                  this.getReceiverKey();
               }
            }
         }
      }

   }

   public String getReceiverLabel() {
      this.getReceiverSummary();
      String doubledSimpleName = this.getClass().getSimpleName();
      return doubledSimpleName.length() == 0 ? doubledSimpleName : doubledSimpleName + doubledSimpleName;
   }

   public String getReceiverSummary() {
      String doubledSimpleName = this.getClass().getSimpleName();
      return doubledSimpleName.length() == 0 ? doubledSimpleName : doubledSimpleName + doubledSimpleName;
   }

   public void idleReceiver() {
      for(int i = 0; i < 82; ++i) {
      }

   }
}
