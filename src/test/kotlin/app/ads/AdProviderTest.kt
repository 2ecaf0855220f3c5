package app.ads

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.data.config.AdSettings
import app.data.config.AdUnitIdConfig
import app.ads.banner.BannerLoader
import app.core.tipi.analytics.events.AnalyticsEvent
import app.ui.main.shared.viewmodel.AppViewModel
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.tradplus.ads.open.banner.TPBanner
import core.app.App
import core.app.idleUntil
import core.app.recordLog
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// Each ad format through the provider the app builds from its config (AdManager.getAdProvider), seen from
// the screen that shows it, with the analytics events the app writes for the ad reports.
@RunWith(RobolectricTestRunner::class)
class AdProviderTest {
    // The analytics events the app writes for the ads' reports, by name, in order
    private val written = recordLog()
    private val events get() = written.filter { n -> AnalyticsEvent.values().any { it.name == n } }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val ref = WeakReference<Activity>(activity.get())
    private val ids = AdUnitIdConfig("", "", "scan", "click", "func", "native", "banner", "home")

    private fun provider() = AdManager.getAdProvider(AdSettings(splashAdId = "splash", ad_ids = ids))!!

    // Runs the main looper until done or timeoutMs have passed (loads may run on other threads)
    private fun idleWithin(timeoutMs: Long = 5000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        idleUntil(Int.MAX_VALUE, 5) { done() || System.currentTimeMillis() >= end }
    }

    // Runs the main looper until the listener hears back
    private fun await(timeoutMs: Long = 5000, start: (AtomicReference<Boolean?>) -> Unit): Boolean? {
        val result = AtomicReference<Boolean?>()
        start(result)
        idleWithin(timeoutMs) { result.get() != null }
        return result.get()
    }

    // Runs the main looper until the app has written n "ad loaded" events
    private fun awaitLoaded(n: Int) = idleWithin { events.count { it == "QUINT_PARAM_ALT" } >= n }

    @Test
    fun splashAdLoadsThenShowsAndIsDismissed() {
        val p = provider()
        assertEquals(true, await { r -> p.preloadSplash(ref, MainScope()) { r.set(it) } })
        assertEquals(true, await { r -> p.showSplash(ref, FrameLayout(activity.get())) { r.set(it) } })
        assertEquals(listOf("TRIPLE_VALUE", "QUINT_PARAM_ALT", "SEXT_PARAM", "QUAD_PARAM_ALT"), events)
    }

    @Test
    fun interstitialBetweenPagesIsShownThenClosed() {
        val p = provider()
        assertEquals(true, await { r -> p.preloadFullscreen(ref, MainScope()) { r.set(it) } })
        assertEquals(true, await { r -> p.showFullscreen(ref) { r.set(it) } })
        assertEquals(listOf("TRIPLE_VALUE", "QUINT_PARAM_ALT", "SEXT_PARAM", "QUAD_PARAM_ALT"), events)
    }

    @Test
    fun bannerIsShownInItsContainerUntilTheScreenCloses() {
        val container = FrameLayout(activity.get()).also { activity.get().setContentView(it) }
        assertEquals(true, await { r -> provider().preloadContainerAd(container, MainScope()) { r.set(it) } })
        assertTrue(container.getChildAt(0) is AdView)
        assertTrue(container.isShown)
        assertEquals(listOf("TRIPLE_VALUE", "QUINT_PARAM_ALT"), events)
        activity.pause().stop().destroy()
        assertEquals(0, container.childCount)
    }

    @Test
    fun tradPlusBannerReportsItsLoad() {
        val container = FrameLayout(activity.get()).also { activity.get().setContentView(it) }
        assertEquals(true, await { r -> BannerLoader(provider()).load(container, MainScope(), "home") { r.set(it) } })
        assertTrue(container.getChildAt(0) is TPBanner)
        assertEquals(listOf("TRIPLE_VALUE", "QUINT_PARAM_ALT"), events.take(2))
        assertTrue(container.isShown)
    }

    @Test
    fun nativeAdFillsTheResultPageUntilItCloses() {
        val p = provider()
        val container = FrameLayout(activity.get())
        assertEquals(true, await { r -> p.preloadNative(ref, MainScope()) { r.set(it) } })
        assertEquals(true, await { r -> p.showNative(ref, activity.get(), container) { r.set(it) } })
        assertTrue((container.getChildAt(0) as NativeAdView).bodyView != null)
        activity.pause().stop().destroy()
        assertEquals(0, container.childCount)
    }

    // A flow screen preloads the app-open placement as it starts (AppViewModel.showAd) and shows it at the end of
    // its animation (showFuncAnimAd): the shown ad is used up, and showing it preloads the next one
    @Test
    fun flowEndAdIsShownOnceThenTheNextIsPreloaded() {
        val app = ViewModelProvider(App.appContext)[AppViewModel::class.java]
        app.showAd(activity.get())
        awaitLoaded(1)
        assertEquals(true, await { r -> app.showFuncAnimAd(ref) { r.set(it) } })
        assertEquals(false, await { r -> app.showFuncAnimAd(ref) { r.set(it) } })
        awaitLoaded(2)
        assertEquals(true, await { r -> app.showFuncAnimAd(ref) { r.set(it) } })
    }

    @Test
    fun failedLoadIsRetriedThreeTimesThenReportedNotReady() {
        assertEquals(false, await { r -> provider().preloadFullscreen(WeakReference(null), MainScope()) { r.set(it) } })
        assertEquals(4, events.count { it == "TRIPLE_VALUE" })
    }

    @Test
    fun loadNotAnsweredWithinTenSecondsIsReportedNotReady() {
        val p = provider()
        val result = AtomicReference<Boolean?>()
        p.preloadNative(ref, MainScope()) { result.set(it) }
        Thread.sleep(10500) // the main looper, which would deliver the ad, is not run meanwhile
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, result.get())
        assertFalse(await { r -> p.showNative(ref, activity.get(), FrameLayout(activity.get())) { r.set(it) } }!!)
    }
}
