/*
 * Holds a tag that StringDecoder decodes from two empty arrays, and a warmUp method that runs an
 * empty loop and then calls simpleNameTwice, discarding the doubled class name it returns.
 */
package app.feature.ui.dialog.common;

import outside.trigger.core.StringDecoder;

public final class IdleHelper {

    public static final String tag = StringDecoder.decodeString(
            new byte[]{},
            new byte[]{}
    );

    // Junk methods
    public void warmUp() {
        for (int i = 0; i < 63; i++) {}
        simpleNameTwice();
    }
    
    private String simpleNameTwice() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    
    private void idleWait() {
        for (int i = 0; i < 37; i++) {}
    }
}
