/*
 * Checks the large-files consent page under Robolectric. Two photos are added to the MediaStore
 * with files on disk and posted straight into the activity's LargeFilesViewModel, and
 * ConsentFragment is attached so its grid lists them. One row is picked and the delete confirmed
 * through confirmDelete; then only that photo's file and MediaStore row must be gone.
 */
package app.feature.scan.pages.ui

import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.main.ui.compress.image.LargeFilesViewModel
import app.main.ui.compress.image.LargeFilesViewModel.LargeItem
import app.main.ui.compress.image.LargeFilesViewModel.LargeItem.Type.Companion.TYPE_PHOTO
import com.google.android.material.tabs.TabLayout
import core.app.addMedia
import core.app.confirmDelete
import feature.cleaner.ui.list.LargeItemGridFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class ConsentFragmentTest {
    // a photo in Robolectric's MediaStore with its file on disk
    private fun addPhoto(activity: FragmentActivity, name: String, size: Long) =
        LargeItem(TYPE_PHOTO, addMedia(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, name, size = size).second, size)

    @Test
    fun selectingOnePhotoAndConfirmingDeletesThatPhotoOnly() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // 20 MiB is 20,971,520 bytes and 12 MiB is 12,582,912; each size goes both into the
        // MediaStore entry and the LargeItem.
        val big = addPhoto(activity, "big.jpg", 20L * 1024 * 1024)
        val other = addPhoto(activity, "other.jpg", 12L * 1024 * 1024)
        // the photo tab's rows as the scan posts them (the scan itself stops at its hidden selection)
        ViewModelProvider(activity).get(LargeFilesViewModel::class.java).photoLiveData.value = listOf(big, other)

        val consent = ConsentFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, consent).commitNow()
        // Idling the main looper lets the LiveData value reach the page and the tabs settle before
        // any view is read.
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = consent.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The tab labels must match tabTitles one for one, in order.
        assertEquals(consent.tabTitles, (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val page = consent.currentFragment as LargeItemGridFragment
        val recycler = page.contentBinding.recycler
        // Both posted photos appear as rows on the current page, the photo grid.
        assertEquals(2, recycler.adapter!!.itemCount)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Clicking the first row, big, leaves exactly one item selected on the page.
        assertEquals(1, page.size())

        confirmDelete(consent.requireView())
        shadowOf(Looper.getMainLooper()).idle()

        // Only the selected photo's file is removed from disk; the other one stays.
        assertFalse(File(big.path).exists())
        assertTrue(File(other.path).exists())
        // Reads the DATA path of every image row left in the MediaStore; only the other photo's
        // path may remain.
        val left = activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertEquals(listOf(other.path), left)
    }
}
