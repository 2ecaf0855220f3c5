/*
 * Defines two string constants, each decoded once by StringDecoder.decodeString when the class
 * initialises, plus instance helpers that derive a string from the class's simple name.
 */
package feature.main.screen.shared;

import outside.trigger.core.StringDecoder;

public final class PrefKeys {
    public static final String keyPrimary = StringDecoder.decodeString(new byte[]{}, new byte[]{});
    public static final String keySecondary = StringDecoder.decodeString(new byte[]{},new byte[]{});
    private String classNameTwiceHidden() {
        simpleNameDoubled();
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    public void idleSpinWithDescribe() { for (int i = 0; i < 55; i++) { } classNameTwiceHidden(); }
    private void spinPrivate() { for (int i = 0; i < 89; i++) { } }
    public void idleSpinThenDescribe() { describeSimpleName(); for (int i = 0; i < 37; i++) { } }
    public void spinPublic() { for (int i = 0; i < 97; i++) { } }
    /**
     * Calls classNameTwiceHidden, which in turn calls simpleNameDoubled, then returns its own
     * doubled name; for this class that is "PrefKeysPrefKeys".
     */
    public String describeSimpleName() {
        classNameTwiceHidden();
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
    public String simpleNameDoubled() {
        String suffix = this.getClass().getSimpleName();
        if (suffix.isEmpty()) return suffix;
        return suffix + suffix;
    }
}
