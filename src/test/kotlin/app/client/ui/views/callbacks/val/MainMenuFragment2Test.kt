/*
 * Hosts MainMenuFragment2 in an AppCompatActivity and taps the first four rows of its list,
 * recording the activity each tap starts. It then builds the first started intent as a
 * WebViewActivity to see how that page handles the extras it was given.
 */
package app.client.ui.views.callbacks.`val`

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.storagestats.WebViewActivity
import core.app.host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import screens.common.views.ratio.ToolActivity
import sylano.ejzyk.frics.ratio.LanguageSelectActivity
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class MainMenuFragment2Test {
    @Test
    fun settingsRowsOpenTheWebPageTheAppPageAndTheLanguagePicker() {
        val host = host(MainMenuFragment2(), AppCompatActivity::class.java)
        // Runs pending main-looper work so the fragment's list data is posted before the
        // RecyclerView is laid out.
        ShadowLooper.idleMainLooper()
        val recycler = host.findViewById<RecyclerView>(R.id.recycler)
        // Measuring with unspecified specs and laying out at 480 by 800 binds the rows to view
        // holders. Without this, findViewHolderForAdapterPosition returns null and `!!` throws.
        recycler.measure(0, 0); recycler.layout(0, 0, 480, 800)

        val started = (0 until 4).map { row ->
            recycler.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
            // nextStartedActivity removes the intent it returns, so each tap reads only the
            // activity that its own click started.
            shadowOf(host).nextStartedActivity
        }
        assertEquals(
            listOf(WebViewActivity::class.java.name, WebViewActivity::class.java.name,
                ToolActivity::class.java.name, LanguageSelectActivity::class.java.name),
            started.map { it.component!!.className }
        )
        // the page's link goes under a hidden extra key that the web page reads under other bytes: it closes
        assertTrue(Robolectric.buildActivity(WebViewActivity::class.java, started[0]).setup().get().isFinishing)
    }
}
