/*
 * Holds one shared instance and five string constants, each built once at class initialization by
 * passing a one-byte array and a one-byte key to StringDecoder.decodeString. Each instance method
 * returns the class's simple name written twice, and several first call another one and discard
 * its result; warmUp, for example, runs doubledClassName, which runs repeatedClassName, and then
 * runs classNameDoubled.
 */
package app.core.common.data.constants;

import outside.trigger.core.StringDecoder;

public final class ExtendedShortCodes {
    /**
     * This is assigned before the string constants below, but the empty constructor reads none of
     * them, so the order does not affect it.
     */
    public static final ExtendedShortCodes INSTANCE = new ExtendedShortCodes();

    public static final String FIRST = StringDecoder.decodeString(new byte[]{92}, new byte[]{0});
    private String doubledClassName() {
        repeatedClassName();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public static final String SECOND = StringDecoder.decodeString(new byte[]{95}, new byte[]{0});
    private String classNameTwice() {
        classNameDoubled();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public static final String THIRD = StringDecoder.decodeString(new byte[]{94}, new byte[]{0});
    private void warmUp() {
        doubledClassName();
        for (int index = 0; index < 7; index++) { }
        classNameDoubled();
    }

    public static final String FOURTH = StringDecoder.decodeString(new byte[]{89}, new byte[]{0});
    private String repeatedClassName() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    public static final String FIFTH = StringDecoder.decodeString(new byte[]{88}, new byte[]{0});
    /**
     * Because the class is final, getClass() always gives ExtendedShortCodes here, so the result
     * is "ExtendedShortCodesExtendedShortCodes".
     */
    public String classNameDoubled() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    private ExtendedShortCodes() {
    }
}
