/*
 * Handles a tap on one image-text entry of an AdManager dialog: once the debounce check passes,
 * the entry's own action runs first, then the image event for this position is logged and the
 * dialog is dismissed.
 */
package app.feature.ui.dialog.common

import android.view.View
import app.core.tipi.analytics.events.EventLogger
import app.ui.util.ViewUtils

class ConfirmImageTextClickListener(
    private val target: View,
    private val imageText: AdManager.ImageText,
    private val dialog: AdManager,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (ViewUtils.shouldTriggerClick(target)) {
            imageText.action().invoke()
            val eventName = AdManager.confirmImageEvent(dialog, position)
            EventLogger.logTypedEvent(eventName)

            dialog.dismiss()
        }
    }
}
