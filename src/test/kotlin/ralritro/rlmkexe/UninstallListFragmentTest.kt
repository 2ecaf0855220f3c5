/*
 * Runs the uninstall list against Robolectric's package manager. Two apps with labels and icons
 * are installed, the fragment is hosted, and the host activity's AppListViewModel loads. The rows
 * are checked, Notes is uninstalled by a tap, and the list must shrink to Maps once the result
 * comes back.
 */
package ralritro.rlmkexe

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import appmanager.feature.apps.list.viewmodel.AppListViewModel
import core.app.host
import core.app.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class UninstallListFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Registers pkg under label with an 8 by 8 bitmap icon, so its row gets both a name and a
     * drawable.
     */
    private fun install(pkg: String, label: String) {
        val info = PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        }
        shadowOf(app.packageManager).installPackage(info)
        val icon = BitmapDrawable(app.resources, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        shadowOf(app.packageManager).setApplicationIcon(pkg, icon)
    }

    @Test
    fun listsInstalledAppsWithIconsAndUninstallsTheTappedOne() {
        install("com.example.notes", "Notes")
        install("com.example.maps", "Maps")
        val host = host(UninstallListFragment())
        val viewModel = ViewModelProvider(host)[AppListViewModel::class.java]
        viewModel.loadApps(host)

        val recycler = host.findViewById<RecyclerView>(R.id.recycler)
        // Rows arrive asynchronously, so idleUntil polls until both exist. Their order is not
        // fixed, hence the set compare and the indexOf lookup.
        idleUntil(200) { recycler.childCount == 2 }
        val names = (0 until 2).map { recycler.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
        assertEquals(setOf("Notes", "Maps"), names.toSet())
        val row = recycler.getChildAt(names.indexOf("Notes"))
        // The icon may be set after the row appears, so it gets its own wait.
        idleUntil(200) { row.findViewById<ImageView>(R.id.ivIcon).drawable != null }
        assertNotNull(row.findViewById<ImageView>(R.id.ivIcon).drawable)

        row.findViewById<TextView>(R.id.tvUninstall).performClick()
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals("package:com.example.notes", request.intent.dataString)

        // Under Robolectric nothing acts on the uninstall request, so the package is removed by
        // hand before RESULT_OK comes back. The reload then finds only Maps.
        shadowOf(host.packageManager).deletePackage("com.example.notes")
        shadowOf(host).receiveResult(request.intent, Activity.RESULT_OK, null)
        idleUntil(200) { recycler.childCount == 1 }
        assertEquals("Maps", recycler.getChildAt(0).findViewById<TextView>(R.id.tvName).text.toString())
    }
}
