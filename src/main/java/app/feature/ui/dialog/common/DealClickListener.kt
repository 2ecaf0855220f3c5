/*
 * Debounced click handler for the deal dialog's main button: it runs the fragment's deal callback
 * if one is set, then dismisses the fragment.
 */
package app.feature.ui.dialog.common

import android.view.View
import app.ui.util.ViewUtils

class DealClickListener(val target: View, val fragment: DealPageFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ViewUtils.shouldTriggerClick(target)) {
            fragment.dealCallback?.invoke()
            fragment.dismiss()
        }
    }

}
