/*
 * Drives the photo picker page's select, cancel and delete flow on three media store photos. The
 * list is posted straight into ImageViewModel, obtained from the hosting activity's
 * ViewModelProvider, so the page shows it. Taps toggle selection, and the delete group shows and
 * hides with it. The confirmed delete removes only the two selected photos' files and rows.
 */
package outside.trigger.core

import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.common.ViewStatus
import core.app.addMedia
import core.app.confirmDelete
import core.app.host
import core.app.idle
import core.app.rowExists
import core.app.tapItem
import norlavan.retwhym.rrnx.aasnkt.zxcefip.ImageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import turbo.aka.megatron.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaPickerFragmentTest {
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @Test
    fun selectedPhotosAreDeletedAfterTheConfirm() {
        val page = MediaPickerFragment()
        val activity = host(page)
        // The photos are added after hosting, through the activity's resolver; each entry is a row
        // id with its path.
        val shots = listOf("a.jpg", "b.jpg", "c.jpg").map { addMedia(activity, images, it, "image/jpeg") }
        // The activity is the owner, so the page hosted in it gets this same instance.
        val model = ViewModelProvider(activity)[ImageViewModel::class.java]

        // the rows the host's list load would give (its cursor's column names are hidden strings)
        model.getData().value = ViewStatus.success(shots.map { ImageViewModel.SuperImage(it.first, it.second) }, null)
        idle()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // All three rows are listed.
        assertEquals(3, grid.adapter!!.itemCount)

        // select two, cancel: nothing is selected; select two again and delete
        tapItem(page, 0); tapItem(page, 1)
        // Any selection shows the delete group; cancel clears the selection and hides it.
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.deleteGroup).visibility)
        page.requireView().findViewById<View>(R.id.btnCancel).performClick()
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.deleteGroup).visibility)
        tapItem(page, 0); tapItem(page, 1)
        // The delete button's text ends with the count of selected photos, 2.
        assertEquals("sKwptamo2slkdmg 2", page.requireView().findViewById<TextView>(R.id.btnDelete).text.toString())
        confirmDelete(page.requireView())
        idle()

        assertFalse(File(shots[0].second).exists() || File(shots[1].second).exists())
        assertFalse(rowExists(activity, images, shots[0].first) || rowExists(activity, images, shots[1].first))
        // The unselected third photo keeps both its file and its row.
        assertTrue(File(shots[2].second).exists() && rowExists(activity, images, shots[2].first))
    }
}
