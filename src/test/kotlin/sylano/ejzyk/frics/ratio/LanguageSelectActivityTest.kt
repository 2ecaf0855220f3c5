package sylano.ejzyk.frics.ratio

import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.client.ui.views.callbacks.`val`.ActionReceiver
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageSelectActivityTest {
    // The picker's list and tap, on the screen before its views are made (its binding comes from a
    // factory with a hidden name, so creating the screen stops there)
    @Test
    fun aTappedLanguageIsInForceOnTheNextStart() {
        val picker = Robolectric.buildActivity(LanguageSelectActivity::class.java).get()
        picker.onViewReady()
        assertEquals(14, picker.adapter.data.size)
        assertEquals(Locale.US, picker.adapter.getItem(picker.adapter.selectedPosition).local)

        LanguageSelectActivity.onItemClick(picker, picker.adapter, View(picker), 4)

        val next = Robolectric.buildActivity(LanguageSelectActivity::class.java).get()
        assertEquals(Locale.GERMAN, next.locale)
        next.onViewReady()
        assertEquals(4, next.adapter.selectedPosition)
    }

    @Test
    fun theLocaleReceiverListensForTheSystemsLocaleChange() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val receivers = app.packageManager.queryBroadcastReceivers(Intent(Intent.ACTION_LOCALE_CHANGED).setPackage(app.packageName), 0)
        assertTrue(receivers.any { it.activityInfo.name == ActionReceiver::class.java.name })
    }
}
