/*
 * Drives the junk list page, JunkCleanFragment, under Robolectric. Before each test, openList
 * writes files of 1000 and 3000 bytes, grants storage, attaches the fragment, binds the activity's
 * SuperCleanViewModel to a fresh scanner and waits for the scan. The tests find rows through row,
 * click them, and read the shown size through text, checking it against the view model's own size
 * values and row data.
 */
package app.core.main.common

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.feature.storage.scan.FileScanner
import app.core.ui.common.ViewStatus
import app.ui.util.PermissionHelper
import core.app.PermissionPrompt
import core.app.awaitScan
import core.app.file
import cleaner.ui.clean.superclean.viewmodel.SuperCleanViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import turbo.aka.megatron.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkCleanFragmentTest {
    private lateinit var a: File
    private lateinit var b: File
    private lateinit var activity: AppCompatActivity
    private lateinit var viewModel: SuperCleanViewModel
    private lateinit var recycler: RecyclerView
    private lateinit var scanner: FileScanner

    /**
     * Reads a TextView's text by id from the whole activity; an id missing from the layout fails
     * with a null pointer.
     */
    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun row(name: String): View {
        // Idling first lets posted adapter updates land; without a measure and layout the recycler
        // has no child views, and the 5000 px height leaves room for all the rows.
        ShadowLooper.idleMainLooper()
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 5000)
        // Returns the first laid-out row whose tvName matches; first throws if none does, for
        // example for a child of a collapsed group.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName)?.text == name }
    }

    // The screen as ScanActivity builds it: the list page on the activity's super-clean view model, bound to the scanner
    @Before
    fun openList() {
        a = file("Download/a.log", 1000)
        b = file("DCIM/cache/b.tmp", 3000)
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        PermissionPrompt.forThisTest(activity.application)
        shadowOf(activity.application).grantPermissions(*PermissionHelper.requiredPermissions())
        // commitNow attaches the fragment synchronously, so its views exist before the view model
        // is bound.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, JunkCleanFragment()).commitNow()
        viewModel = ViewModelProvider(activity).get(SuperCleanViewModel::class.java)
        scanner = ScanViewModelProvider()
        // Binding before scan means the view model is already observing the scanner when the
        // result is posted.
        viewModel.bind(activity, activity, scanner)
        scanner.scan(activity)
        awaitScan(scanner)
        recycler = activity.findViewById(R.id.recycler)!!
    }

    // The list shows the found group with its size, everything selected; one child off, then the group on and off
    @Test
    fun chooseUpdatesSelectedSize() {
        // single fails unless the scan produced exactly one group, the one holding both files.
        val group = viewModel.dataLiveData.value!!.single()
        row(group.name).performClick()
        // All selected: 1000 + 3000 = 4000 bytes, and 4000 / 1024 = 3.906, shown as "3.9".
        assertEquals("3.9", text(R.id.tvJunkSize))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomGroup).visibility)
        row(a.path).findViewById<View>(R.id.ivChecked).performClick()
        // With a off, 3000 / 1024 = 2.9297 is shown as "2.92", so the digits are cut rather than
        // rounded; this also fits "3.9", which is 3.90 with the trailing zero dropped.
        assertEquals("2.92", text(R.id.tvJunkSize))
        assertEquals("2.92", viewModel.lastTextValue)
        // With one child off, the group's handle turns every child on; a second click turns them
        // all off, which gives "0" and hides the bottom bar.
        row(group.name).findViewById<View>(R.id.ivCheckedHandle).performClick()
        assertEquals("3.9", text(R.id.tvJunkSize))
        row(group.name).findViewById<View>(R.id.ivCheckedHandle).performClick()
        assertEquals("0", text(R.id.tvJunkSize))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomGroup).visibility)
    }

    // The scan's result comes again (the cached one, as on the next scan): each file is still counted once
    @Test
    fun resultComingAgainCountsEachFileOnce() {
        // Posting the same result again must not count the files twice: the selected size stays
        // 4000, not 8000.
        scanner.scanLiveData.value = ViewStatus.StatusInit(scanner.scanLiveData.value!!.value)
        assertEquals(4000L, viewModel.selectedSizeValue)
    }

    // Delete drops the selected files from the list (the code's clean deletes no file) and the size goes to 0
    @Test
    fun cleanDropsSelectedItems() {
        val group = viewModel.dataLiveData.value!!.single()
        row(group.name).performClick()
        row(a.path).findViewById<View>(R.id.ivChecked).performClick()
        // Only b is selected at this point, so the delete leaves a alone among the group's
        // children.
        activity.findViewById<View>(R.id.btnDelete).performClick()
        ShadowLooper.idleMainLooper()
        val left = viewModel.dataLiveData.value!!.single().childNode!!
        assertEquals(listOf(a.path), left.map { (it as SuperCleanViewModel.SuperCleanItem).name })
        assertEquals(1, viewModel.stateLiveData.value)
        assertEquals("0", text(R.id.tvJunkSize))
        // Both files are still on disk, since only the list changes.
        assertTrue(a.exists() && b.exists())
    }
}
