/*
 * Shows DealPageFragment as a dialog fragment with a counting callback and presses its buttons.
 * Later must close it without calling the callback, and two quick taps on the deal button must
 * call it exactly once and close the dialog.
 */
package app.feature.ui.dialog.common

import android.widget.Button
import androidx.fragment.app.FragmentActivity
import core.app.clickTwice
import core.app.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class DealPageFragmentTest {
    // Nothing in the program shows the deal dialog; it is shown here as a dialog fragment is
    private fun show(activity: FragmentActivity, deals: () -> Unit): DealPageFragment {
        val dialog = DealPageFragment()
        // Sets the callback before show, so it is in place by the time the dialog's view exists.
        dialog.dealCallback = deals
        dialog.show(activity.supportFragmentManager, "deal")
        // Idling lets the show transaction commit, so requireView returns the dialog's view.
        idle()
        return dialog
    }

    @Test
    fun laterClosesWithoutTheDealAndDealRunsItOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var deals = 0
        // Later should close the dialog without running the callback.
        show(activity) { deals++ }.requireView().findViewById<Button>(R.id.btnLater).performClick()
        idle()
        assertEquals(0, deals)
        // A null lookup by tag shows the dialog was removed from the fragment manager.
        assertNull(activity.supportFragmentManager.findFragmentByTag("deal"))

        // clickTwice taps the deal button twice; the count of 1 below shows the second tap does
        // not run the callback again.
        clickTwice(show(activity) { deals++ }, R.id.btnDeal)
        assertEquals(1, deals)
        assertNull(activity.supportFragmentManager.findFragmentByTag("deal"))
    }
}
