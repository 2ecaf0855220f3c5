/*
 * Checks install-referrer reporting in two settings. Without the store app, each call to
 * initInstallReferrer reports the service as missing, and a counter kept in PrefsHelper caps these
 * reports at ten. With a store service bound through Robolectric, the splash screen's first start
 * reads the referrer and keeps it. Reported events are read back as log tags through recordLog.
 */
package attribution.install.tipi.sdk.referrer

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.client.ui.views.callbacks.`val`.PrefsHelper
import app.sdk.ads.core.common.util.SplashActivity
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import core.app.recordLog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outside.trigger.core.StringDecoder

@RunWith(RobolectricTestRunner::class)
class InstallReferrerHelperTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * recordLog runs as the test object is built, so the sink is in place before any test body
     * starts.
     */
    private val events = recordLog()
    /**
     * The key under which the report count is read back from PrefsHelper, built at runtime with
     * StringDecoder.
     */
    private val reportCountKey = StringDecoder.decodeString(
        byteArrayOf(29, 19, 24, 7, 49, 21, 15, 11, 3, 25, 10, 28, 56, 9, 2, 19, 5, 27, 49), byteArrayOf()
    )

    @Test
    fun withoutPlayStoreItReportsTheServiceMissingAtMostTenTimes() {
        // Eleven calls, one more than the cap, each followed by a main looper run so that its
        // report is made.
        repeat(11) {
            InstallReferrerHelper().initInstallReferrer(app)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // PAIRS appears once per report, so the eleventh call adds none.
        assertEquals(10, events.count { it == "PAIRS" })
        // The stored count also stops at ten.
        assertEquals(10, PrefsHelper.get<Int>(reportCountKey, 0))
    }

    @Test
    fun firstStartReadsThePlayStoreReferrerAndKeepsIt() {
        val referrer = "utm_source=google-play&utm_medium=organic"
        val vending = "com.android.vending"
        // The store package, a service component with the bind action's intent filter, and a
        // binder answering for that component together let the referrer client connect.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = vending; versionCode = 90_000_000 })
        val service = ComponentName(vending, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).addServiceIfNotPresent(service)
        shadowOf(app.packageManager).addIntentFilterForService(service, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(service, object : IGetInstallReferrerService.Stub() {
            // The override of c answers with a bundle holding the referrer under install_referrer.
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })

        // read at the app's first start, from the launcher
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        // The key of the kept referrer is a hidden string (empty here)
        assertEquals(referrer, PrefsHelper.get("", ""))
        // Exactly one PAIRS event is logged on this run.
        assertEquals(listOf("PAIRS"), events.filter { it == "PAIRS" })
    }
}
