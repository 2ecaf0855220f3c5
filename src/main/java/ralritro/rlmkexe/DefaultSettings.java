/*
 * A SettingsBase subclass built through the no-argument base constructor. Beyond that it only adds
 * tag builders that double the simple class name and two bounded counting loops.
 */
package ralritro.rlmkexe;

public final class DefaultSettings extends SettingsBase {
    /**
     * Calls getClassTag and throws its result away before computing the same value again.
     */
    public String getTag() {
        getClassTag();

        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public DefaultSettings() {
        super();
    }

    private void warmUpMedium() {
        int i = 0;
        while (i < 32) {
            i++;
        }
    }

    private void warmUpLong() {
        int i = 0;
        while (i < 35) {
            i++;
        }
    }
}
