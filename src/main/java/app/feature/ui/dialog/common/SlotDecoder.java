package app.feature.ui.dialog.common;

// The built-in ad unit ids: one per placement, and the splash id chosen by the slot
public interface SlotDecoder {
    String decodeFirst();

    String decodeSecond();

    String decodeThird();

    String decodeFourth();

    String decodeFifth();

    String decodeSixth();

    String decodeByMode();

    int getSlot();
}
