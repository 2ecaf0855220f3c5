/*
 * Builds the notification's tap PendingIntent with BoostNotifier.createPendingIntent and checks
 * that it targets IntentRouterActivity. It then starts the router with that intent and returns the
 * class of the activity the router starts next. The router must have finished itself by then.
 */
package app.events

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.sdk.ads.core.common.util.IntentRouterActivity
import app.sdk.ads.core.common.util.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BoostNotifierTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun tap(): String {
        // savedIntent is the intent Robolectric keeps inside the PendingIntent, so its target can
        // be read without sending it.
        val tap = shadowOf(BoostNotifier.createPendingIntent(context, "", 100899, 0)).savedIntent
        assertEquals(IntentRouterActivity::class.java.name, tap.component!!.className)
        val router = Robolectric.buildActivity(IntentRouterActivity::class.java, tap).setup().get()
        // The router finishes during setup, so it only forwards the tap and does not stay open.
        assertTrue(router.isFinishing)
        return shadowOf(router).nextStartedActivity.component!!.className
    }

    // the config's default (exts.pop_to_splash = 1) sends every tap through the splash
    @Test
    fun aTapOnTheNotificationReachesTheRouterWhichOpensTheSplash() {
        assertEquals(SplashActivity::class.java.name, tap())
    }
}
