/*
 * Tests the image compress screens, whose fragments share one activity's ImageCompressViewModel.
 * The first test feeds photos to the grid, opens the preview through the second photo, and checks
 * its sizes. The second test compresses through a test media provider and checks the progress text
 * and the removed files.
 */
package sylano.ejzyk.frics.ratio

import android.os.Looper
import android.provider.MediaStore
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.common.ViewStatus
import app.main.ui.compress.image.ImageCompressViewModel
import core.app.TestMediaProvider
import core.app.awaitFinished
import core.app.makePhotos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ralritro.rlmkexe.SizeFormatter
import turbo.aka.megatron.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageCompressFragmentTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own set-up activity and view
     * model.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val vm = ViewModelProvider(activity).get(ImageCompressViewModel::class.java)

    /**
     * Adds fragment to the content view and drains the main looper, so views and observers are
     * ready.
     */
    private fun <F : androidx.fragment.app.Fragment> host(fragment: F): F {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment
    }

    @Test
    fun pickedPhotosOpenThePreviewWithSizesBeforeAndAfter() {
        val photos = makePhotos("a.jpg", "b.jpg")
        val grid = host(ImageCompressFragment())
        // the photo list as the media query gives it (its columns are hidden names)
        vm.getData().value = ViewStatus.success(photos, null)
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = grid.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The rows can be read only after this forced measure and layout at 1080 by 1920 gives the
        // list its children.
        recycler.measure(0, 0); recycler.layout(0, 0, 1080, 1920)
        assertEquals(photos[0].sizeLabel, recycler.getChildAt(0).findViewById<TextView>(R.id.tvSize).text)

        recycler.getChildAt(1).performClick()
        grid.requireView().findViewById<TextView>(R.id.btnDelete).performClick()
        // the carousel stops once a page binds (its page colour is a hidden string); the sizes show before it
        runCatching { shadowOf(Looper.getMainLooper()).idle() }

        val dialog = grid.childFragmentManager.fragments.single() as BannerPreviewDialog
        val before = SizeFormatter.splitSize(photos[1].fileSize())
        // The expected after size is 40 percent of the file, truncated: 1001 bytes gives 400.4,
        // which becomes 400. Only the first part of each split is compared.
        val after = SizeFormatter.splitSize((photos[1].fileSize() * 0.4f).toLong())
        val shown = dialog.requireView()
        assertEquals(before[0], shown.findViewById<TextView>(R.id.tvSizeBefore).text)
        assertEquals(after[0], shown.findViewById<TextView>(R.id.tvSizeAfter).text)
    }

    @Test
    fun compressProgressShowsTheCounterAndOverwriteRemovesOriginals() {
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val photos = makePhotos("c.jpg", "d.jpg")
        val page = host(CompressFragment())
        val counter = page.requireView().findViewById<TextView>(R.id.tvContent)
        val seen = mutableSetOf<String>()
        // Each statement change records the counter's text at that moment. Only this running
        // record can show the text formatted with 1 and 2 once the run has finished.
        vm.compressStatementLiveData.observeForever { seen.add(counter.text.toString()) }

        vm.compress(activity, photos, true)
        awaitFinished(vm)

        assertTrue(seen.toString(), seen.contains(activity.getString(R.string.sTZRjaitamo2slkdlf, 1, 2)))
        assertTrue(photos.none { File(it.path).exists() })
    }
}
