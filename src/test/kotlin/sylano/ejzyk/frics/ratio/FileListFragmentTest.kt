package sylano.ejzyk.frics.ratio

import android.os.Environment
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.common.FileBrowserViewModel
import app.core.ui.common.ItemNameComparator
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class FileListFragmentTest {
    @Test
    fun dialogListStaysEmptyAtTheHiddenStorageStateName() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val root = Environment.getExternalStorageDirectory().apply { mkdirs() }
        File(root, "Music").mkdirs()
        File(root, "notes.txt").writeText("notes")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        val dialog = FileListFragment()
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200) // loadFiles runs on the IO dispatcher
        shadowOf(Looper.getMainLooper()).idle()

        // the "storage mounted" state it compares with is a hidden string: no row is listed
        val recycler = dialog.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(0, recycler.adapter!!.itemCount)
    }

    @Test
    fun foldersComeBeforeFilesThenNamesIgnoringCase() {
        val items = listOf(
            FileBrowserViewModel.Item("/b.txt", "b.txt", "", 1, 1),
            FileBrowserViewModel.Item("/Zed", "Zed", "", 0, 0),
            FileBrowserViewModel.Item("/A.txt", "A.txt", "", 1, 1),
            FileBrowserViewModel.Item("/alpha", "alpha", "", 0, 0),
        )
        assertEquals(listOf("alpha", "Zed", "A.txt", "b.txt"), items.sortedWith(ItemNameComparator()).map { it.name })
    }
}
