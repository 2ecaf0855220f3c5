/*
 * Builds and shows an AlertDialog whose two buttons run each DialogBtn's action. The dispatch
 * methods run a button's action and ignore the dialog and which arguments.
 */
package ralritro.rlmkexe

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

// The app's two-button message dialog
object DialogHelper {
    class DialogBtn(val text: String, val action: () -> Unit)

    fun showDialog(context: Context, msg: String, positiveBtn: DialogBtn, negativeBtn: DialogBtn) {
        AlertDialog.Builder(context)
            .setMessage(msg)
            .setPositiveButton(positiveBtn.text, DialogPositiveListener(positiveBtn))
            .setNegativeButton(negativeBtn.text, DialogNegativeListener(negativeBtn))
            .show()
    }

    /**
     * JvmStatic makes these plain static methods for Java callers. AlertDialog closes itself after
     * either button, so only the action is run.
     */
    @JvmStatic
    fun dispatchPositive(button: DialogBtn, dialog: DialogInterface, which: Int) {
        button.action()
    }

    @JvmStatic
    fun dispatchNegative(button: DialogBtn, dialog: DialogInterface, which: Int) {
        button.action()
    }
}
