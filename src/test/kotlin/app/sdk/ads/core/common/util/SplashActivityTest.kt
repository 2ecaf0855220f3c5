/*
 * Walks the launcher's splash screen through its navigation graph. Each step clicks a button or
 * plays an animation, runs the main looper, and checks through page which destination is on top.
 * idle(n) advances the looper's clock by n seconds, and that moves the timed splash page on. The
 * first run ends by starting the main screen and finishing the splash. A later start begins again
 * at the splash page.
 */
package app.sdk.ads.core.common.util

import android.app.Application
import android.content.pm.ApplicationInfo
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.checklist.ui.ChecklistFragment
import app.checklist.ui.FirstStartFragment
import app.checklist.ui.JunkFragment
import app.checklist.ui.ScanFragment
import app.checklist.ui.SplashFragment
import com.airbnb.lottie.LottieAnimationView
import core.app.App
import core.app.awaitAnimation
import core.app.idle
import core.app.play
import exitflow.app.screen.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /**
     * primaryNavigationFragment is the destination the nav host currently shows; callers use !!
     * because it can be null.
     */
    private fun page(activity: SplashActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    @Test
    fun launcherStartsThroughTheAppAndShowsItsLayout() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The manifest's launcher intent must point at SplashActivity, and the activity is then
        // built from that very intent.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        assertTrue(activity.application is App)
        assertNotNull(activity.findViewById<View>(R.id.container))
        // Right after setup, the splash page is the graph's first destination.
        assertTrue(page(activity) is SplashFragment)
        // the pages lie on the post-splash theme's plain background, not on the splash screen's icon
        assertTrue(activity.window.decorView.background is ColorDrawable)
    }

    // An animation page's animation, once loaded
    private fun animation(activity: SplashActivity) =
        page(activity)!!.requireView().findViewById<LottieAnimationView>(R.id.lottieView).also { awaitAnimation(it, ::idle) }

    @Test
    fun firstRunWalksItsPagesThroughTheCleanPageThenOpensTheMainScreen() {
        // a debug build, whose log the app's sink writes
        ApplicationProvider.getApplicationContext<Application>().applicationInfo.flags += ApplicationInfo.FLAG_DEBUGGABLE
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Four seconds of clock carry the splash page on to the first-start page.
        idle(4)
        assertTrue(page(activity) is FirstStartFragment)
        page(activity)!!.requireView().findViewById<View>(R.id.btnStart).performClick()
        idle()
        assertTrue(page(activity) is ScanFragment)
        // The scan page's animation is loaded, made visible and given two seconds, after which the
        // junk page shows.
        play(animation(activity)) { idle(2) }
        assertTrue(page(activity) is JunkFragment)
        page(activity)!!.requireView().findViewById<View>(R.id.btnClean).performClick()
        idle()
        assertTrue(page(activity) is ChecklistFragment)
        // The checklist's animation, played the same way, leads to the main screen.
        play(animation(activity)) { idle(2) }
        // nextStartedActivity takes the oldest intent the splash started and the test has not yet
        // checked; its target must be the main screen's activity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        // the first run's analytics events, by name, in the app's log
        assertTrue(ShadowLog.getLogs().map { it.tag }.containsAll(listOf("SPLASH_SHOWN", "startClick", "CHECKLIST")))
    }

    @Test
    fun secondStartShowsTheSplashThenTheFirstStartPageAgain() {
        // The controller is kept, not just the activity, so the first screen can be paused,
        // stopped and destroyed before the second is built.
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(4)
        page(first.get())!!.requireView().findViewById<View>(R.id.btnStart).performClick()
        idle()
        // Only the scan page's animation is played, so this first run stops on the junk page.
        play(animation(first.get())) { idle(2) }
        first.pause().stop().destroy()
        val second = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The second screen still opens on the splash page, and four seconds later it shows the
        // first-start page again.
        assertTrue(page(second) is SplashFragment)
        idle(4)
        assertTrue(page(second) is FirstStartFragment)
    }
}
