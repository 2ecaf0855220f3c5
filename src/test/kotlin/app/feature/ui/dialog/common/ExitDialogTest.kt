/*
 * Shows the exit dialog that AdManager.newInstance builds, as the main screen does on back. The
 * test checks its title and button text, then confirms. Confirming must log EXIT_CONFIRM once, run
 * the given action, which finishes the activity here, and remove the dialog.
 */
package app.feature.ui.dialog.common

import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import core.app.idle
import core.app.recordLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class ExitDialogTest {
    @Test
    fun confirmLogsTheEventAndLeavesTheApp() {
        // Recording starts before the dialog is built, so any event written while it is created or
        // shown is captured.
        val written = recordLog()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // as the main screen shows it on back
        AdManager.newInstance { activity.finishAndRemoveTask() }!!.show(activity.supportFragmentManager, "exit")
        // Idling lets the show transaction commit, so the fragment's view can be found by tag.
        idle()
        val view = activity.supportFragmentManager.findFragmentByTag("exit")!!.requireView()
        // The title must equal ConfirmLogTitle().
        assertEquals(ConfirmLogTitle(), view.findViewById<TextView>(R.id.tvTitle).text.toString())
        val confirm = view.findViewById<Button>(R.id.btnConfirm)
        assertEquals("Exit", confirm.text.toString())
        confirm.performClick()
        idle()
        assertTrue(activity.isFinishing)
        // Filters on this one name, so other log entries do not matter; EXIT_CONFIRM must appear
        // exactly once.
        assertEquals(listOf("EXIT_CONFIRM"), written.filter { it == "EXIT_CONFIRM" })
        // A null lookup by tag shows the dialog was removed after confirming.
        assertNull(activity.supportFragmentManager.findFragmentByTag("exit"))
    }
}
