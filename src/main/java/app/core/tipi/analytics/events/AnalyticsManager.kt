/*
 * Turns analytics calls into debug log lines. One shared instance serves every caller.
 */
package app.core.tipi.analytics.events

import android.os.Bundle
import app.sdk.ads.core.common.util.Logger

// Where EventLogger's events go. No analytics SDK is served here, so each event is written to the
// app's one log (Logger), under the event's name.
class AnalyticsManager private constructor() {
    /**
     * The message is the category followed by the params list: category "scan" with "a" to "b"
     * gives scan[(a, b)].
     */
    fun logEvent(name: String, category: String, vararg params: Pair<String, String>) =
        Logger.logD(name, category + params.toList())

    fun logTaskEvent(bundle: Bundle) = Logger.logD("task_event", bundle.toString())

    fun logSecondaryEvent(bundle: Bundle) = Logger.logD("secondary_event", bundle.toString())

    fun logAdImpression(bundle: Bundle) = Logger.logD("ad_impression", bundle.toString())

    companion object {
        // Created with the companion; the private constructor makes this the only instance.
        private val instance = AnalyticsManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
