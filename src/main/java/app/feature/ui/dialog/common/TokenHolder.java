/*
 * Provides a singleton INSTANCE and four public static strings, each decoded once by StringDecoder
 * from a single byte with the same second array while the class initializes. Static fields
 * initialize in declaration order, so INSTANCE is created before the tokens are decoded.
 */
package app.feature.ui.dialog.common;

import outside.trigger.core.StringDecoder;

public final class TokenHolder {
    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private TokenHolder() {
    }

    public static final TokenHolder INSTANCE = new TokenHolder();

    /**
     * Decoded once at class load; every later read returns the same string object.
     */
    public static final String tokenB = StringDecoder.decodeString(
            new byte[]{92},
            new byte[]{0}
    );

    public static final String tokenC = StringDecoder.decodeString(
            new byte[]{95},
            new byte[]{0}
    );

    public static final String tokenD = StringDecoder.decodeString(
            new byte[]{88},
            new byte[]{0}
    );

    public static final String tokenE = StringDecoder.decodeString(
            new byte[]{93},
            new byte[]{0}
    );
    
    // Junk methods
    private void idleWait() {
        for (int i = 0; i < 21; i++) {}
        selfNameTwice();
    }
    
    /**
     * Calls simpleNameTwice for nothing and then repeats the same computation to produce its
     * return value.
     */
    private String selfNameTwice() {
        simpleNameTwice();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    
    /**
     * Public form of the same rule: an empty name is returned unchanged, and any other name is
     * doubled.
     */
    public String simpleNameTwice() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
}
