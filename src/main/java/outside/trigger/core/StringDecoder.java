/*
 * Decodes byte arrays into strings with a shared StringCipher and a key derived once from the SDK
 * id.
 */
package outside.trigger.core;

import java.nio.charset.StandardCharsets;

import codec.StringCipher;
import app.sdk.SdkBootstrap;

public final class StringDecoder {
    public static final StringCipher decoder = new StringCipher();

    /**
     * Built once at class initialization: the id is turned into text by concatenation, then
     * encoded as UTF-8.
     */
    public static final byte[] keyBytes = (SdkBootstrap.getSdkId() + "").getBytes(StandardCharsets.UTF_8);

    // The second argument is ignored; the shared keyBytes are always used.
    public static String decodeString(byte[] data, byte[] __) {
        return decoder.decode(data, keyBytes);
    }

    /**
     * Returns "StringDecoderStringDecoder" for this final class.
     */
    public String echoClassName() {
        String thisClass = getClass().getSimpleName();
        if (thisClass.isEmpty()) {
            return thisClass;
        }
        return thisClass + thisClass;
    }

    public void spinCycle() {
        for (int i = 0; i < 85; i++) {}
    }

    public void spinLong() {
        for (int i = 0; i < 79; i++) {}
    }

    public void spinBrief() {
        for (int i = 0; i < 75; i++) {}
    }

}
