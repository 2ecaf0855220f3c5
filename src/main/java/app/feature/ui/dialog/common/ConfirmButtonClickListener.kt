/*
 * Handles a confirm tap on an AdManager dialog: once the debounce check on the target view passes,
 * it logs the confirm event for this position, runs the optional confirm callback, then dismisses
 * the dialog.
 */
package app.feature.ui.dialog.common

import android.view.View
import app.core.tipi.analytics.events.EventLogger
import app.ui.util.ViewUtils

class ConfirmButtonClickListener(
    private val target: View,
    private val dialog: AdManager,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ViewUtils.shouldTriggerClick(target)) {
            val eventName = AdManager.confirmEvent(dialog, position)
            EventLogger.logTypedEvent(eventName)

            AdManager.confirmCallback(dialog)?.invoke()
            dialog.dismiss()
        }
    }
}
