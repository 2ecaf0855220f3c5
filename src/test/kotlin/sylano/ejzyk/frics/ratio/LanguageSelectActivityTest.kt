/*
 * Checks that the language picked in LanguageSelectActivity decides the locale the launcher and
 * main screens are built with. Activities are only built, never created. The picker's onViewReady
 * and the class-level onItemClick are called by hand, and a second picker shows that the choice
 * was stored.
 */
package sylano.ejzyk.frics.ratio

import android.app.Activity
import android.content.res.Resources
import android.view.View
import app.sdk.ads.core.common.util.SplashActivity
import exitflow.app.screen.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageSelectActivityTest {
    private fun locale(activity: Activity) = activity.resources.configuration.locales[0]

    // The picker's list and tap, on the screen before its views are made (its binding comes from a
    // factory with a hidden name, so creating the screen stops there, as the main screen does); the
    // launcher and the main screen are made (attachBaseContext) in the system's locale until a language
    // is chosen, then in the chosen one
    @Test
    fun aTappedLanguageIsInForceOnTheNextStart() {
        // Before any choice, the expected locale is the system one, read from Resources.getSystem.
        val system = Resources.getSystem().configuration.locales[0]
        assertEquals(system, locale(Robolectric.buildActivity(SplashActivity::class.java).get()))
        assertEquals(system, locale(Robolectric.buildActivity(MainActivity::class.java).get()))

        val picker = Robolectric.buildActivity(LanguageSelectActivity::class.java).get()
        picker.onViewReady()
        assertEquals(14, picker.adapter.data.size)
        assertEquals(Locale.US, picker.adapter.getItem(picker.adapter.selectedPosition).local)

        // Position 4 must be German, as the later checks on the next picker and the two screens
        // show.
        LanguageSelectActivity.onItemClick(picker, picker.adapter, View(picker), 4)

        // A new picker reads the stored choice, so its locale and selected position both follow
        // the tap.
        val next = Robolectric.buildActivity(LanguageSelectActivity::class.java).get()
        assertEquals(Locale.GERMAN, next.locale)
        next.onViewReady()
        assertEquals(4, next.adapter.selectedPosition)
        assertEquals(Locale.GERMAN, locale(Robolectric.buildActivity(SplashActivity::class.java).get()))
        assertEquals(Locale.GERMAN, locale(Robolectric.buildActivity(MainActivity::class.java).get()))
    }
}
