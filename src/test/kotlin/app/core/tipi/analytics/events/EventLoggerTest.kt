/*
 * Records the entries the app writes to its analytics log and checks two paths through them. An
 * action dispatched through ActionDispatcher writes its events in a fixed order, and
 * EventLogger.logRevenue adds up revenue in a stored running total, read here through PrefsHelper.
 */
package app.core.tipi.analytics.events

import app.client.ui.views.callbacks.`val`.PrefsHelper
import core.app.recordLog
import outside.trigger.core.ActionDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventLoggerTest {
    private val written = recordLog()

    @Test
    fun dispatchedActionWritesTheGeneralThenTheKindEvent() {
        ActionDispatcher.INSTANCE.dispatchFirst(3)
        // The general event comes first, then the one with the kind number appended: kind 3 gives
        // FIRST_KIND_3.
        assertEquals(listOf("FIRST_DISPATCHED", "FIRST_KIND_3"), written)
    }

    @Test
    fun revenueIsAddedUpAndReportedOnceItReachesOneCent() {
        // The source and value keys are hidden strings (empty here), so the micros source is taken
        EventLogger.logRevenue("v", "p", "", mapOf("" to 4000))
        // 4000 micros is 0.004, which is kept in the running total.
        assertEquals(0.004f, PrefsHelper.get("", 0f), 1e-6f)
        EventLogger.logRevenue("v", "p", "", mapOf("" to 7000))
        // Each call writes task_event. The second call brings the total to 0.004 + 0.007 = 0.011,
        // which reaches 0.01 and adds secondary_event.
        assertEquals(listOf("task_event", "task_event", "secondary_event"), written)
        // A default of 1f would come back if the value were missing, so reading 0 shows the total
        // was written back as zero after it was reported.
        assertEquals(0f, PrefsHelper.get("", 1f), 0f)
    }
}
