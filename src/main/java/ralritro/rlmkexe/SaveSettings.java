/*
 * A SettingsBase subclass whose constructor hands a SettingsOwner to the base class. Its other
 * methods only count locals or build a class-name tag.
 */
package ralritro.rlmkexe;

public final class SaveSettings extends SettingsBase {
    private String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }

    /**
     * Counts to 26, then to 46 through warmUpMedium.
     */
    private void warmUpLong() {
        int i = 0;
        while (i < 26) {
            i++;
        }

        warmUpMedium();
    }

    public void warmUpShort() {
        getClassTag();

        int i = 0;
        while (i < 59) {
            i++;
        }
    }

    public SaveSettings(SettingsOwner owner) {
        super(owner);
    }

    public void warmUpMedium() {
        int i = 0;
        while (i < 46) {
            i++;
        }
    }
}
