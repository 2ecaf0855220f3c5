package app.junk.clean.ui

import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import outside.trigger.core.idle
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class PromoDialogTest {
    // Shown as the flows show them on back (their back stops earlier: the page state comes from the hidden binding factory);
    // clicks the button twice and tells whether the dialog closed
    private fun clickTwice(dialog: DialogFragment, button: Int): Boolean {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "dialog")
        idle()
        val view = dialog.requireView().findViewById<Button>(button)
        view.performClick()
        view.performClick()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("dialog") == null
    }

    @Test
    fun laterContinuesBackOnceWithinTheDebounceAndCloses() {
        var backs = 0
        val dialog = PromoDialog().apply { laterAction = { backs++ } }
        assertTrue(clickTwice(dialog, R.id.btnLater))
        assertEquals(1, backs)
    }

    @Test
    fun dealOfTheConfirmDialogOnlyCloses() {
        var backs = 0
        val dialog = ConfirmDialog().apply { laterAction = { backs++ } }
        assertTrue(clickTwice(dialog, R.id.btnDeal))
        assertEquals(0, backs)
    }
}
