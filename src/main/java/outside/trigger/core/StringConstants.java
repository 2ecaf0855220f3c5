/*
 * Holds twelve strings produced once, at class initialization, by StringDecoder.decodeString,
 * together with two Boolean flags set to false. The first read of any field runs the static block,
 * which in turn initializes StringDecoder, so an error there surfaces as an initialization failure
 * of this class. The instance methods only build the doubled simple name or count in loops, and
 * they touch no fields.
 */
package outside.trigger.core;

public final class StringConstants {
    public static final String firstText;
    public static final String secondText;
    public static final String thirdText;
    public static final String fourthText;
    public static final String fifthText;
    public static final String sixthText;
    public static final String seventhText;
    public static final String eighthText;
    public static final String ninthText;
    public static final String tenthText;
    public static final String eleventhText;
    public static final String twelfthText;
    public static final Boolean defaultFlag;

    public static final Boolean flagCopy;

    private String describeOwner() {
        nameDoubled();
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    public String nameDoubled() {
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    static {
        // Each call passes its own pair of arrays, and decodeString uses only the first argument.
        firstText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        secondText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        thirdText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        fourthText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        fifthText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        sixthText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        seventhText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        eighthText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        ninthText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        tenthText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        eleventhText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        twelfthText = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        defaultFlag = Boolean.FALSE;
        // Must follow the defaultFlag assignment: the qualified name escapes the
        // definite-assignment check, so moving this line above it would store null.
        flagCopy = StringConstants.defaultFlag;
    }

    /**
     * Calls nameTwice and discards the doubled name, then counts to 74.
     */
    private void tickAfterPause() {
        nameTwice();
        for (int i = 0; i < 74; i++) {}
    }

    /**
     * Counts to 85, then calls echoName, which calls describeOwner, which calls nameDoubled; every
     * result is discarded.
     */
    public void refreshAll() {
        for (int i = 0; i < 85; i++) {}
        echoName();
    }

    public String echoName() {
        describeOwner();
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    public String nameTwice() {
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    private void idleLoop() {
        for (int i = 0; i < 96; i++) {}
    }

    public void idlePause() {
        for (int i = 0; i < 41; i++) {}
    }

}
