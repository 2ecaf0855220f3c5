/*
 * Checks two dialogs' buttons through clickTwice, which presses a button twice and reports whether
 * the dialog went away. The first test needs an installed app and a main screen whose create has
 * failed. The second hosts a confirm dialog in a plain activity and counts calls to its later
 * action.
 */
package app.junk.clean.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.fragment.app.FragmentActivity
import core.app.clickTwice
import core.app.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class PromoDialogTest {
    @Test
    fun backOnTheBoostFlowWithInstalledAppsOffersThePromoWhoseLaterContinuesBack() {
        // One installed package, so the boost flow has an app to offer.
        val pkg = "com.example.game"
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg } })
        val flow = Robolectric.buildActivity(MainActivity::class.java)
        // the flow asks for its app list, then stops at its binding's hidden factory name before its main page (state 1) shows
        assertTrue(runCatching { flow.create() }.isFailure)
        // start and resume still run on the same controller, which gives an activity the back
        // press can act on.
        val activity = flow.start().resume().get()
        idle()
        // State 1 is set by hand because create never reached the main page.
        activity.state = 1
        activity.onBackPressed()
        idle()
        // single fails unless the back press added exactly one PromoDialog.
        val dialog = activity.supportFragmentManager.fragments.single { it is PromoDialog } as PromoDialog
        // Later closes the dialog and carries the back press on, which finishes the activity.
        assertTrue(clickTwice(dialog, R.id.btnLater))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun dealOfTheConfirmDialogOnlyCloses() {
        var backs = 0
        // laterAction counts how often the later action runs.
        val dialog = ConfirmDialog().apply { laterAction = { backs++ } }
        dialog.show(Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager, "dialog")
        idle()
        assertTrue(clickTwice(dialog, R.id.btnDeal))
        // Deal closed the dialog without running the later action.
        assertEquals(0, backs)
    }
}
