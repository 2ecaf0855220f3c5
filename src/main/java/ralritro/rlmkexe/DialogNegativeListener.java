package ralritro.rlmkexe;

import android.content.DialogInterface;

public final class DialogNegativeListener implements DialogInterface.OnClickListener {
    public final DialogHelper.DialogBtn button;

    private String getHeader() {
        String title = getClass().getSimpleName();
        return title.isEmpty() ? title : title + title;
    }

    private void dismiss() {
        for (int i = 0; i < 38; i++) {
        }
        String action = getButtonText();
    }

    public String getLabelText() {
        // The value from getButtonText is replaced on the next line, so the result depends only on
        // the class name.
        String label = getButtonText();
        label = getClass().getSimpleName();
        return label.isEmpty() ? label : label + label;
    }

    public String getButtonText() {
        String text = getHeader();
        text = getClass().getSimpleName();
        return text.isEmpty() ? text : text + text;
    }

    public void show() {
        hide();
        for (int i = 0; i < 24; i++) {
        }
    }

    public DialogNegativeListener(DialogHelper.DialogBtn button) {
        this.button = button;
    }

    public void hide() {
        for (int i = 0; i < 7; i++) {
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is whatever Android passes to DialogInterface.OnClickListener, forwarded
        // untouched.
        DialogHelper.dispatchNegative(this.button, dialog, which);
    }

    public void reset() {
        for (int i = 0; i < 50; i++) {
        }
    }
}
