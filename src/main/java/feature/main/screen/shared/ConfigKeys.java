/*
 * Holds six string constants, each produced once by StringDecoder.decodeString when the class is
 * first initialised. It also creates one shared instance in the static block, and its instance
 * methods build a string from the class's simple name.
 */
package feature.main.screen.shared;

import outside.trigger.core.StringDecoder;

public final class ConfigKeys {
    /**
     * Static fields are initialised in textual order before the static block below runs, so all
     * six keys are set by the time INSTANCE is assigned.
     */
    public static final String firstKey = StringDecoder.decodeString(new byte[]{},new byte[]{});
    public static final String secondKey = StringDecoder.decodeString(new byte[]{},new byte[]{});
    public static final String thirdKey = StringDecoder.decodeString(new byte[]{},new byte[]{});
    public static final String fourthKey = StringDecoder.decodeString(new byte[]{},new byte[]{});
    public static final String fifthKey = StringDecoder.decodeString(new byte[]{},new byte[]{});
    public static final String sixthKey = StringDecoder.decodeString(new byte[]{},new byte[]{});
    public static final ConfigKeys INSTANCE;
    private void pauseBrief() { for (int i = 0; i < 16; i++) { } }
    private void pauseLong() { for (int i = 0; i < 100; i++) { } }
    public void pauseMedium() { for (int i = 0; i < 29; i++) { } }
    private ConfigKeys() {
    }
    /**
     * Calls simpleNameTwice and discards its result, then computes the same value itself; for this
     * class both give "ConfigKeysConfigKeys".
     */
    public String doubledClassName() {
        simpleNameTwice();
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    static {
        INSTANCE = new ConfigKeys();
    }
    public String simpleNameTwice() {
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
}
