/*
 * Hosts MainMenuFragment and taps every tile in its two grids through tap. tap clicks a row and,
 * if the next started activity is the system permission prompt, answers it and then reads the
 * activity after it. It returns that activity's short class name, or null if the tap started
 * nothing. Each answered prompt's permissions go into prompts, so the tests can check how often
 * storage was asked for and with which permissions. JUnit builds these fields anew for every test,
 * so each test starts with nothing granted and no recorded prompts.
 */
package app.client.ui.views.callbacks.`val`

import android.Manifest
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import core.app.PermissionPrompt
import core.app.host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class MainMenuFragmentTest {
    /**
     * Property initializers run top to bottom, so the prompt hook is in place before the fragment
     * is hosted below.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>().also { PermissionPrompt.forThisTest(it) }
    private val host = host(MainMenuFragment(), AppCompatActivity::class.java).apply { ShadowLooper.idleMainLooper() }
    /**
     * One entry per answered prompt: the list of permissions that prompt asked for.
     */
    private val prompts = mutableListOf<List<String>>()

    /**
     * Lays the grid out 2000 pixels tall so every tile is bound to a view holder before it is
     * tapped.
     */
    private fun list(id: Int) = host.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 480, 2000) }

    // Taps a tile, answers the system's permission prompt where one comes up, and gives the screen that opens
    private fun tap(recycler: RecyclerView, row: Int, grant: Boolean = true): String? {
        recycler.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        var started = shadowOf(host).nextStartedActivity
        if (PermissionPrompt.isPrompt(started)) {
            // answer records the grant or denial and returns the permissions the prompt asked for,
            // which are kept for the later checks.
            prompts += PermissionPrompt.answer(started, grant)
            // After a grant, the tile's screen is the next started activity; after a denial
            // nothing follows, so this is null.
            started = shadowOf(host).nextStartedActivity
        }
        return started?.component?.shortClassName
    }

    // On a phone that has granted nothing, the first tile asks for storage; granted, it and every other tile open their screens
    @Test
    fun eachToolTileOpensItsScreenOnceStorageIsGranted() {
        // Seven taps, in adapter order, each expected to open the screen named at the same
        // position.
        val grid = list(R.id.recycler)
        assertEquals(
            listOf("outside.trigger.core.GalleryHostActivity", "app.junk.clean.ui.OnboardingActivity",
                "aspect.layout.frame.ratio.RatioActivity", "ralritro.rlmkexe.TaskListActivity",
                "outside.trigger.core.HomeFragment", "ralritro.rlmkexe.TaskListActivity", "app.core.main.common.ScanActivity"),
            (0 until grid.adapter!!.itemCount).map { tap(grid, it) }
        )
        // Exactly one prompt across all seven taps, asking for read and write storage together;
        // the tiles after the grant open without asking again.
        assertEquals(listOf(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)), prompts)
        // The second grid is tapped after the first, so storage is already granted for all of its
        // tiles.
        val more = list(R.id.recycler1)
        assertEquals(
            listOf("screens.onboarding.wizard.steps.OnboardingHostFragment", "app.feature.ui.dialog.common.HomeActivity",
                "app.junk.clean.ui.MainActivity", "app.feature.scan.pages.ui.PageHostActivity"),
            (0 until more.adapter!!.itemCount).map { tap(more, it) }
        )
    }

    // Storage denied at the prompt: the toast shows and no screen opens
    @Test
    fun deniedStorageShowsTheToastAndOpensNothing() {
        // The first tile's prompt is denied, so tap finds no activity after it and returns null.
        assertNull(tap(list(R.id.recycler), 0, grant = false))
        assertEquals(1, prompts.size)
        // Compared with the resource string rather than literal text, so the check holds whatever
        // that resource contains.
        assertEquals(app.getString(R.string.sEsJstamo2slkdqm), ShadowToast.getTextOfLatestToast())
    }
}
