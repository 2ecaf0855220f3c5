/*
 * Holds a decoded resource key and the class's simple name as static constants computed when the
 * class loads; the instance methods only count through empty loops or return the class name
 * doubled.
 */
package selveren.zye.vasv;

import outside.trigger.core.StringDecoder;

public class StringConstants {

    public static final String resourceKey = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    public static final String className = StringConstants.class.getSimpleName();

    private void initialize() {
        for (int k = 0; k < 18; k++) {}
        this.tick();
        labelName();
    }

    private String labelName() {
        baseLabel();
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private String baseLabel() {
        String s = this.getClass().getSimpleName();
        return s.isEmpty() ? s : s + s;
    }

    private void pauseTick() {
        for (int k = 0; k < 19; k++) {}
    }

    public void tick() {
        for (int k = 0; k < 23; k++) {}
    }
}
