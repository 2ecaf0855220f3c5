package ralritro.rlmkexe;

import android.content.DialogInterface;

public final class DialogPositiveListener implements DialogInterface.OnClickListener {
    public final DialogHelper.DialogBtn button;

    private String getTitle() {
        String header = getClass().getSimpleName();
        return header.isEmpty() ? header : header + header;
    }

    public DialogPositiveListener(DialogHelper.DialogBtn button) {
        this.button = button;
    }

    private void fade() {
        for (int i = 0; i < 19; i++) {
        }
    }

    private void slide() {
        for (int i = 0; i < 59; i++) {
        }
    }

    public void nudge() {
        for (int i = 0; i < 85; i++) {
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The same button object accompanies every click this listener receives.
        DialogHelper.dispatchPositive(this.button, dialog, which);
    }
}
