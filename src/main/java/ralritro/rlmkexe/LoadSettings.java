/*
 * A SettingsBase subclass created through its implicit constructor. It adds only a doubled
 * class-name tag and a private counting loop.
 */
package ralritro.rlmkexe;

public final class LoadSettings extends SettingsBase {
    private void warmUpLong() {
        getClassTag();

        int i = 0;
        while (i < 15) {
            i++;
        }
    }

    public String getClassTag() {
        String cls = this.getClass().getSimpleName();
        String result = cls.isEmpty() ? cls : cls + cls;
        return result;
    }
}
