/*
 * Marker interface with no methods, accepted by the SaveSettings constructor as its owner.
 */
package ralritro.rlmkexe;

public interface SettingsOwner {}
