/*
 * owner is fixed at construction; the no-argument constructor leaves it null.
 */
package ralritro.rlmkexe;

/** The settings states (default, load, reset, save); a save names the owner whose settings it saves. */
public abstract class SettingsBase {
    public final SettingsOwner owner;

    protected SettingsBase() {
        this(null);
    }

    protected SettingsBase(SettingsOwner owner) {
        this.owner = owner;
    }
}
