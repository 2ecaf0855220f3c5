/*
 * Supplies the identifier strings that the SlotDecoder interface asks for, one per placement
 * method, each produced by StringDecoder from a byte array paired with the same one-byte second
 * array. Every method except splashAdId switches on mode, so only the exact value 1 picks the
 * first array and 0, 2 or -1 all take the default branch. splashAdId instead switches on the slot
 * through getSlot and then delegates to decodeSeventh or decodeEighth, which themselves switch on
 * mode, so the splash string depends on both fields. Both fields are final and set once in the
 * constructor.
 */
package app.feature.ui.dialog.common;

import outside.trigger.core.StringDecoder;

/**
 * Returns one of two encoded string variants, chosen by mode (1 or any other value).
 */
public final class ModeSlotDecoder implements SlotDecoder {
    /**
     * Chooses the array inside every placement method and inside decodeSeventh and decodeEighth;
     * for example mode 3 behaves exactly like mode 0.
     */
    public final int mode;
    /**
     * Read only through getSlot, and only splashAdId uses it; with slot 1 and mode 1 the call
     * reaches the mode-1 branch of decodeEighth.
     */
    public final int slot;

    public ModeSlotDecoder(int mode, int slot) {
        this.mode = mode;
        this.slot = slot;
    }
    
    @Override
    public String afterScanIntId() {
        // The default label covers every mode other than 1, so each call returns a decoded string
        // and never falls out of the switch.
        switch (mode) {
            case 1:
                return StringDecoder.decodeString(
                        new byte[]{14, 7, 70, 14, 30, 23, 71, 29, 19, 9, 66, 86, 81, 93, 92, 94, 88, 86, 91, 94, 90, 95, 85, 83, 87, 94, 86, 69, 88, 95, 82, 92, 91, 85, 88, 89, 84, 94},
                        new byte[]{0}
                );
            default:
                return StringDecoder.decodeString(
                        new byte[]{47, 86, 89, 43, 91, 33, 90, 93, 34, 46, 94, 40, 36, 89, 41, 35, 42, 87, 40, 34, 94, 43, 39, 92, 88, 88, 36, 44, 93, 35, 82, 94},
                        new byte[]{0}
                );
        }
    }

    @Override
    public String homeBannerId() {
        switch (mode) {
            case 1:
                return StringDecoder.decodeString(
                        new byte[]{14, 7, 70, 14, 30, 23, 71, 29, 19, 9, 66, 86, 81, 93, 92, 94, 88, 86, 91, 94, 90, 95, 85, 83, 87, 94, 86, 69, 89, 80, 92, 89, 91, 80, 91, 94, 84, 83},
                        new byte[]{0}
                );
            default:
                return StringDecoder.decodeString(
                        new byte[]{46, 85, 41, 87, 87, 95, 43, 88, 95, 83, 42, 47, 80, 46, 47, 36, 93, 92, 95, 36, 40, 88, 86, 91, 88, 93, 94, 92, 44, 94, 82, 41},
                        new byte[]{0}
                );
        }
    }

    @Override
    public String afterClickIntId() {
        switch (mode) {
            case 1:
                return StringDecoder.decodeString(
                        new byte[]{14, 7, 70, 14, 30, 23, 71, 29, 19, 9, 66, 86, 81, 93, 92, 94, 88, 86, 91, 94, 90, 95, 85, 83, 87, 94, 86, 69, 89, 85, 90, 95, 91, 84, 95, 84, 81, 82},
                        new byte[]{0}
                );
            default:
                return StringDecoder.decodeString(
                        new byte[]{90, 32, 95, 46, 87, 34, 90, 92, 34, 93, 91, 45, 87, 41, 46, 39, 82, 41, 45, 34, 43, 44, 81, 41, 46, 44, 81, 90, 91, 37, 88, 46},
                        new byte[]{0}
                );
        }
    }

    @Override
    public String functionIntId() {
        switch (mode) {
            case 1:
                return StringDecoder.decodeString(
                        new byte[]{14, 7, 70, 14, 30, 23, 71, 29, 19, 9, 66, 86, 81, 93, 92, 94, 88, 86, 91, 94, 90, 95, 85, 83, 87, 94, 86, 69, 94, 82, 88, 93, 91, 81, 82, 88, 81, 89},
                        new byte[]{0}
                );
            // For this placement only the mode-1 branch carries a non-empty array.
            default:
                return StringDecoder.decodeString(
                        new byte[]{},
                        new byte[]{0}
                );
        }
    }

    @Override
    public String functionBannerId() {
        switch (mode) {
            case 1:
                // Here the pattern is reversed: mode 1 decodes an empty array and the default
                // branch carries the filled one.
                return StringDecoder.decodeString(
                        new byte[]{},
                        new byte[]{0}
                );
            default:
                return StringDecoder.decodeString(
                        new byte[]{95, 85, 41, 92, 92, 83, 90, 92, 80, 88, 87, 88, 85, 93, 91, 32, 41, 41, 89, 36, 94, 90, 35, 93, 88, 86, 82, 47, 95, 86, 46, 45},
                        new byte[]{0}
                );
        }
    }

    // Slot 1 selects the eighth string, any other slot the seventh
    @Override
    public String splashAdId() {
        // Goes through the interface accessor; for example slot 2 with mode 1 ends in the mode-1
        // branch of decodeSeventh.
        switch (getSlot()) {
            case 1:
                return decodeEighth();
            default:
                return decodeSeventh();
        }
    }

    @Override
    public String resultPageNatId() {
        switch (mode) {
            case 1:
                return StringDecoder.decodeString(
                        new byte[]{},
                        new byte[]{0}
                );
            // As with functionBannerId, the filled array sits in the default branch.
            default:
                return StringDecoder.decodeString(
                        new byte[]{90, 83, 90, 46, 40, 87, 82, 91, 86, 92, 93, 44, 94, 43, 84, 39, 83, 43, 42, 38, 43, 88, 85, 47, 87, 40, 84, 92, 90, 84, 45, 46},
                        new byte[]{0}
                );
        }
    }
    
    /**
     * Called by splashAdId for any slot other than 1, then split by mode like the placement
     * methods.
     */
    public final String decodeSeventh() {
        switch (mode) {
            case 1:
                return StringDecoder.decodeString(
                        new byte[]{},
                        new byte[]{0}
                );
            default:
                return StringDecoder.decodeString(
                        new byte[]{92, 85, 42, 88, 44, 35, 47, 91, 37, 42, 42, 42, 34, 95, 94, 34, 42, 86, 89, 37, 93, 94, 95, 95, 41, 42, 83, 82, 44, 84, 93, 41},
                        new byte[]{0}
                );
        }
    }
    
    /**
     * Counterpart of decodeSeventh, reached only when the slot is 1.
     */
    public final String decodeEighth() {
        switch (mode) {
            case 1:
                return StringDecoder.decodeString(
                        new byte[]{},
                        new byte[]{0}
                );
            default:
                return StringDecoder.decodeString(
                        new byte[]{85, 84, 46, 89, 86, 85, 90, 46, 84, 89, 46, 42, 86, 44, 43, 36, 40, 43, 93, 83, 40, 89, 86, 82, 93, 90, 80, 82, 44, 83, 41, 91},
                        new byte[]{0}
                );
        }
    }

    // Junk methods
    public void spin() {
        for (int i = 0; i < 68; i++) {}
        selfNameTwice();
    }
    
    private String selfNameTwice() {
        // The inner call's result is discarded; the method returns its own doubled name.
        simpleNameTwice();
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }
    
    private String simpleNameTwice() {
        String name = getClass().getSimpleName();
        return name.isEmpty() ? name : name + name;
    }

    @Override
    public int getSlot() {
        // Implements the accessor that splashAdId switches on.
        return slot;
    }
}
