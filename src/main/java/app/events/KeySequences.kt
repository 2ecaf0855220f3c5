/*
 * Handles the command carried by a notification button.
 */
package app.events

import app.sdk.ads.core.common.util.Logger

// The command a notification button carries; the screen it leads to is routed from the same extras
object KeySequences {
    /**
     * Only logs the task id.
     */
    fun dispatchCommand(taskId: Int) = Logger.logD("$taskId")
}
