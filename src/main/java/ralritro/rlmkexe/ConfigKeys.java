/*
 * Exposes four static string constants, each taken from StringDecoder when the class first loads.
 * The instance methods only count loops and compute a class-name tag, and never touch the
 * constants.
 */
package ralritro.rlmkexe;

import outside.trigger.core.StringDecoder;

public final class ConfigKeys {
    public static final String keyOne = StringDecoder.decodeString(
            new byte[]{},
            new byte[]{}
    );

    public static final String keyTwo = StringDecoder.decodeString(
            new byte[]{},
            new byte[]{}
    );

    public static final String keyThree = StringDecoder.decodeString(
            new byte[]{},
            new byte[]{}
    );

    public static final String keyFour = StringDecoder.decodeString(
            new byte[]{},
            new byte[]{}
    );

    private String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    private void warmUpLong() {
        getClassTag();

        int i = 0;
        while (i < 25) {
            i++;
        }
    }

    /**
     * Counts to 16, then runs warmUpLong, which builds the tag and counts to 25.
     */
    public void warmUpShort() {
        int i = 0;
        while (i < 16) {
            i++;
        }

        warmUpLong();
    }
}
