/*
 * Debounced tap handler for a LogConfig dialog button: it logs the result event for this position
 * and then dismisses the dialog, with no callback step.
 */
package app.feature.ui.dialog.common

import android.view.View
import app.core.tipi.analytics.events.EventLogger
import app.ui.util.ViewUtils

class ResultButtonClickListener(
    private val target: View,
    private val dialog: LogConfig,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ViewUtils.shouldTriggerClick(target)) {
            val eventName = LogConfig.resultEvent(dialog, position)
            EventLogger.logTypedEvent(eventName)

            dialog.dismiss()
        }
    }
}
