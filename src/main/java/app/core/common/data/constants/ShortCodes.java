/*
 * Keeps one shared instance and four string constants, each made once at class initialization by
 * StringDecoder.decodeString from a one-byte array and a one-byte key. The name methods form a
 * chain: doubledClassName calls doubledSimpleClassName, which calls repeatedSimpleName, which
 * calls repeatedClassName. Each one discards the inner result and returns the class's simple name
 * written twice, here "ShortCodesShortCodes".
 */
package app.core.common.data.constants;

import outside.trigger.core.StringDecoder;

public final class ShortCodes {
    public static final ShortCodes INSTANCE = new ShortCodes();

    public static final String FIRST = StringDecoder.decodeString(new byte[]{92}, new byte[]{0});
    private String doubledClassName() {
        doubledSimpleClassName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public static final String SECOND = StringDecoder.decodeString(new byte[]{95}, new byte[]{0});
    private String doubledSimpleClassName() {
        repeatedSimpleName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public static final String THIRD = StringDecoder.decodeString(new byte[]{94}, new byte[]{0});
    public String repeatedSimpleName() {
        repeatedClassName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public static final String FOURTH = StringDecoder.decodeString(new byte[]{89}, new byte[]{0});
    public String repeatedClassName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private ShortCodes() {
    }

    public void warmUp() {
        // The loop bodies are empty, so warmUp and idle only run a fixed number of iterations and
        // change no state.
        for (int index = 0; index < 84; index++) { }
    }

    public void idle() {
        for (int index = 0; index < 27; index++) { }
    }
}
