package app.junk.clean.ui

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import outside.trigger.core.idle
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class PromoDialogTest {
    // Shown as the junk flow shows it on back (its back stops earlier: the flow's page state comes from its hidden binding factory)
    @Test
    fun laterContinuesBackOnceWithinTheDebounceAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var backs = 0
        val dialog = PromoDialog()
        dialog.laterAction = { backs++ }
        dialog.show(activity.supportFragmentManager, "promo")
        idle()

        val later = dialog.requireView().findViewById<Button>(R.id.btnLater)
        later.performClick()
        later.performClick()
        idle()

        assertEquals(1, backs)
        assertNull(activity.supportFragmentManager.findFragmentByTag("promo"))
    }

    @Test
    fun dealOfTheConfirmDialogOnlyCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var backs = 0
        val dialog = ConfirmDialog()
        dialog.laterAction = { backs++ }
        dialog.show(activity.supportFragmentManager, "confirm")
        idle()

        dialog.requireView().findViewById<Button>(R.id.btnDeal).performClick()
        idle()

        assertEquals(0, backs)
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
    }
}
