/*
 * Defines where callers get each placement's ad unit id, each from its own method, while getSlot
 * returns an int whose meaning its implementation decides.
 */
package app.feature.ui.dialog.common;

// The built-in ad unit ids: one per placement, and the splash id chosen by the slot
public interface SlotDecoder {
    String afterScanIntId();

    String homeBannerId();

    String afterClickIntId();

    String functionIntId();

    String functionBannerId();

    String resultPageNatId();

    String splashAdId();

    int getSlot();
}
