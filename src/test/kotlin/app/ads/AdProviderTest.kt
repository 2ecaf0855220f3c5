package app.ads

import adconfig.model.placement.data.entity.AdConfig
import admanager.core.api.entry.AdManager
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.data.config.AdSettings
import app.data.config.AdUnitIdConfig
import app.feature.scan.pages.ui.LogSink
import com.google.android.gms.ads.nativead.NativeAdView
import com.tradplus.ads.open.banner.TPBanner
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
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

// Each ad format through the provider built from the app's config, seen from the screen that shows it.
@RunWith(RobolectricTestRunner::class)
class AdProviderTest {
    private val events = mutableListOf<String>()
    private val sink = Proxy.newProxyInstance(LogSink::class.java.classLoader, arrayOf(LogSink::class.java)) { _, m, _ ->
        synchronized(events) { events += m.name }
        null
    } as LogSink
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val ref = WeakReference<Activity>(activity.get())
    private val ids = AdUnitIdConfig("", "", "scan", "click", "func", "native", "banner", "home")

    private fun provider(platform: Int) = AdSettings(ad_platform = platform, splashAdId = "splash", ad_ids = ids).let {
        val units = ConfigAdUnitIdProvider(it)
        AdManager.create(activity.get(), if (platform == 1) AdConfig.create(units) else AdConfig.createDefault(units))
            .apply { setListener(sink) }
    }

    // Runs the main looper until the listener hears back (loads may run on other threads).
    private fun await(timeoutMs: Long = 5000, start: (AtomicReference<Boolean?>) -> Unit): Boolean? {
        val result = AtomicReference<Boolean?>()
        start(result)
        val end = System.currentTimeMillis() + timeoutMs
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result.get()
    }

    @Test
    fun splashAdLoadsThenShowsAndIsDismissed() {
        val p = provider(0)
        assertEquals(true, await { r -> p.preloadSplash(ref, MainScope()) { r.set(it) } })
        assertEquals(true, await { r -> p.showSplash(ref, FrameLayout(activity.get())) { r.set(it) } })
        assertEquals(listOf("logProperty", "logStart", "logTransaction", "logScreen"), events)
    }

    @Test
    fun interstitialBetweenPagesIsShownThenClosed() {
        val p = provider(1)
        assertEquals(true, await { r -> p.preloadFullscreen(ref, MainScope()) { r.set(it) } })
        assertEquals(true, await { r -> p.showFullscreen(ref) { r.set(it) } })
        assertTrue(events.containsAll(listOf("logStart", "logTransaction", "logEnd", "logScreen")))
    }

    @Test
    fun bannerIsShownInItsContainer() {
        val container = FrameLayout(activity.get()).also { activity.get().setContentView(it) }
        assertEquals(true, await { r -> provider(1).preloadContainerAd(container, MainScope()) { r.set(it) } })
        assertTrue(container.getChildAt(0) is TPBanner)
        assertTrue(container.isShown)
        assertTrue(events.containsAll(listOf("logStart", "logTransaction")))
    }

    @Test
    fun nativeAdFillsTheResultPageUntilItCloses() {
        val p = provider(0)
        val container = FrameLayout(activity.get())
        assertEquals(true, await { r -> p.preloadNative(ref, MainScope()) { r.set(it) } })
        assertEquals(true, await { r -> p.showNative(ref, activity.get(), container) { r.set(it) } })
        assertTrue(container.getChildAt(0) is NativeAdView)
        activity.pause().stop().destroy()
        assertEquals(0, container.childCount)
    }

    @Test
    fun appOpenAdOnReturnIsShownOnce() {
        val p = provider(0)
        assertEquals(true, await { r -> p.preloadAppOpen(ref, MainScope()) { r.set(it) } })
        assertEquals(true, await { r -> p.showAppOpen(ref) { r.set(it) } })
        assertEquals(false, await { r -> p.showAppOpen(ref) { r.set(it) } })
    }

    @Test
    fun failedLoadIsRetriedThreeTimesThenReportedNotReady() {
        assertEquals(false, await { r -> provider(0).preloadFullscreen(WeakReference(null), MainScope()) { r.set(it) } })
        assertEquals(4, events.count { it == "logProperty" })
    }

    @Test
    fun loadNotAnsweredWithinTenSecondsIsReportedNotReady() {
        val p = provider(0)
        val result = AtomicReference<Boolean?>()
        p.preloadFullscreen(ref, MainScope()) { result.set(it) }
        Thread.sleep(10500) // the main looper, which would deliver the ad, is not run meanwhile
        assertEquals(false, result.get())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(await { r -> p.showFullscreen(ref) { r.set(it) } }!!)
    }
}
