/*
 * Holds a tag that StringDecoder decodes from two empty arrays, and a public warmUp method that
 * runs an empty ten-step loop and then calls simpleNameTwice, dropping the doubled class name it
 * returns.
 */
package app.feature.ui.dialog.common;

import outside.trigger.core.StringDecoder;

public final class WarmupHelper {

    public static final String tag = StringDecoder.decodeString(
            new byte[]{},
            new byte[]{}
    );

    // Junk methods
    public void warmUp() {
        for (int i = 0; i < 10; i++) {}
        simpleNameTwice();
    }
    
    public String simpleNameTwice() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
}
