/*
 * A SettingsBase subclass that uses the no-argument base constructor. Its tag builder and counting
 * loops never touch inherited state.
 */
package ralritro.rlmkexe;

public final class ResetSettings extends SettingsBase {
    /**
     * Counts to 33, then runs warmUpMedium, which counts to 87 and builds the tag. Finally it
     * builds the tag again.
     */
    private void warmUpAll() {
        int i = 0;
        while (i < 33) {
            i++;
        }
        warmUpMedium();

        getClassTag();
    }

    public void warmUpMedium() {
        int i = 0;
        while (i < 87) {
            i++;
        }

        getClassTag();
    }

    public String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    public ResetSettings() {
        super();
    }

    private void warmUpShort() {
        int i = 0;
        while (i < 37) {
            i++;
        }
    }

    private void warmUpExtra() {
        int i = 0;
        while (i < 47) {
            i++;
        }
    }
}
