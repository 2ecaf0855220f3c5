package app.client.ui.views.callbacks.`val`

import android.Manifest
import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class MainMenuFragmentTest {
    private fun opens(recycler: RecyclerView, host: AppCompatActivity) = (0 until recycler.adapter!!.itemCount).map { row ->
        recycler.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        shadowOf(host).nextStartedActivity?.component?.shortClassName
    }

    @Test
    fun eachToolTileOpensItsScreen() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, MainMenuFragment()).commitNow()
        ShadowLooper.idleMainLooper()
        val grid = host.findViewById<RecyclerView>(R.id.recycler).apply { measure(0, 0); layout(0, 0, 480, 2000) }
        val list = host.findViewById<RecyclerView>(R.id.recycler1).apply { measure(0, 0); layout(0, 0, 480, 2000) }

        assertEquals(
            listOf("outside.trigger.core.GalleryHostActivity", "app.junk.clean.ui.OnboardingActivity",
                "aspect.layout.frame.ratio.RatioActivity", "ralritro.rlmkexe.TaskListActivity",
                "outside.trigger.core.HomeFragment", "ralritro.rlmkexe.TaskListActivity", "app.core.main.common.ScanActivity"),
            opens(grid, host)
        )
        assertEquals(
            listOf("screens.onboarding.wizard.steps.OnboardingHostFragment", "app.feature.ui.dialog.common.HomeActivity",
                "app.junk.clean.ui.MainActivity", "app.feature.scan.pages.ui.PageHostActivity"),
            opens(list, host)
        )
    }
}
