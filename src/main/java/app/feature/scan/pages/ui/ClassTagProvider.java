/*
 * Holds one static string that the decoder produces when the class loads, plus helpers that build
 * a tag from the runtime class name. None of the instance methods read or change any field.
 */
package app.feature.scan.pages.ui;

import outside.trigger.core.StringDecoder;

public final class ClassTagProvider {
    public static final String tag = StringDecoder.decodeString(
            new byte[]{},
            new byte[]{}
    );

    /**
     * Calls getTag and throws its result away, then returns the same doubled name, e.g.
     * "ClassTagProviderClassTagProvider".
     */
    private String buildTag() {
        getTag();

        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public String getTag() {
        getClassTag();

        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    private void warmUpShort() {
        int i = 0;
        while (i < 35) {
            i++;
        }
    }

    private void warmUpLong() {
        int i = 0;
        while (i < 56) {
            i++;
        }
    }
}
