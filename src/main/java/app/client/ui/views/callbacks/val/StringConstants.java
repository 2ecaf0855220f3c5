package app.client.ui.views.callbacks.val;

import outside.trigger.core.StringDecoder;

public final class StringConstants {
   public static final String encodedB;
   public static final String encodedC;
   public static final String encodedD;
   public static final String encodedE;
   public static final String encodedF;
   public static final String encodedG;
   public static final String encodedH;
   public static final String encodedI;
   public static final String encodedJ;
   public static final String encodedK;
   public static final String encodedL;
   public static final String encodedM;
   public static final String encodedN;
   public static final String encodedO;
   public static final String encodedP;
   public static final String encodedQ;
   public static final String encodedR;
   public static final String encodedS;
   public static final String encodedT;
   public static final String encodedU;
   public static final String encodedV;
   public static final String encodedW;
   public static final String encodedX;
   public static final String encodedY;
   public static final String encodedZ;
   public static final String encodedUpperA;
   public static final String encodedUpperB;
   public static final String encodedUpperC;
   public static final String encodedUpperD;
   public static final String encodedUpperE;
   public static final String encodedUpperF;
   public static final String encodedUpperG;
   public static final String encodedUpperH;
   public static final String encodedUpperI;
   public static final String encodedUpperJ;
   public static final String encodedUpperK;
   public static final String encodedUpperL;
   public static final String encodedUpperM;
   public static final String encodedUpperN;
   public static final String encodedUpperO;
   public static final String encodedUpperP;
   public static final StringConstants instance;

   private String getHolderTag() {
      String holderTag = this.getClass().getSimpleName();
      return holderTag.length() == 0 ? holderTag : holderTag + holderTag;
   }

   private void warmHolder() {
      this.getHolderKey();

      for(int i = 0; i < 47; ++i) {
      }

   }

   private String getHolderKey() {
      String holderTag = this.getClass().getSimpleName();
      return holderTag.length() == 0 ? holderTag : holderTag + holderTag;
   }

   private StringConstants() {
   }

   static {
      byte[] encodedBytes = new byte[0];
      byte[] keyBytes = new byte[0];
      encodedB = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedC = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedD = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedE = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedF = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedG = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedH = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedI = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedJ = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedK = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedL = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedM = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedN = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedO = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedP = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedQ = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedR = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedS = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedT = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedU = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedV = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedW = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedX = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedY = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedZ = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperA = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperB = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperC = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperD = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperE = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperF = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperG = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperH = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperI = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperJ = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperK = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperL = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperM = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperN = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperO = StringDecoder.decodeString(encodedBytes, keyBytes);
      encodedBytes = new byte[0];
      keyBytes = new byte[0];
      encodedUpperP = StringDecoder.decodeString(encodedBytes, keyBytes);
      instance = new StringConstants();
   }
}
