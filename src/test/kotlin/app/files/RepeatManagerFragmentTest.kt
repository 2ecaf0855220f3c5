/*
 * Drives the duplicate-photo page end to end. Three media store photos are added and the page is
 * hosted in a plain activity. Because the page's own load posts nothing, the test posts one group
 * straight into the view model's LiveData. The grid then shows the group, and the select-all
 * button and a tap change its ticks. The confirmed delete removes the ticked files and rows and
 * keeps the best one. The header lists its photos and each photo points back to the header, so
 * both sides describe one group.
 */
package app.files

import android.content.Context
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import core.app.addMedia
import core.app.confirmDelete
import core.app.host
import core.app.idle
import core.app.rowExists
import core.app.tapItem
import feature.gallery.clean.repeat.model.RepeatViewModel.RepeatItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import turbo.aka.megatron.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RepeatManagerFragmentTest {
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @Test
    fun aGroupOfAlikePhotosKeepsItsBestAndLosesTheSelected() {
        // addMedia returns each photo's row id and file path, which feed both the RepeatItems and
        // the final existence checks.
        val shots = listOf("a.jpg", "b.jpg", "c.jpg").map { addMedia(ApplicationProvider.getApplicationContext<Context>(), images, it, "image/jpeg") }
        val page = RepeatManagerFragment()
        val activity = host(page)
        // the page's load stops at the cursor's column names (hidden strings): nothing is posted
        idle()
        assertNull(page.viewModel.dataLiveData.value)

        // the group that load would give: a header, then the photos, the first one kept as the best
        val header = RepeatItem(0, "", 0, 0).apply { header = true }
        val items = shots.map { RepeatItem(it.first, it.second, 4, 3).apply { parent = header } }
        header.children.addAll(items)
        // Only the first photo is kept, so only cell 1 shows the best mark and cell 2 hides it.
        items[0].kept = true
        // Setting value directly on the main thread delivers the list to the page's observer; the
        // header comes first, then its photos.
        page.viewModel.dataLiveData.value = listOf(header) + items
        idle()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        // A holder must exist at the position, so cell only works for rows the grid has laid out;
        // otherwise !! fails.
        fun cell(position: Int) = grid.findViewHolderForAdapterPosition(position)!!.itemView
        assertEquals(View.VISIBLE, cell(1).findViewById<View>(R.id.ivBest).visibility)
        assertEquals(View.GONE, cell(2).findViewById<View>(R.id.ivBest).visibility)

        // select all, then let the best one go: the group is no longer wholly ticked
        page.requireView().findViewById<Button>(R.id.btnAllCancel).performClick()
        assertTrue(header.checked && items.all { it.checked })
        // Position 1 is the kept photo; unticking it also unticks the header.
        tapItem(page, 1)
        assertFalse(items[0].checked || header.checked)

        // btnRemove is this page's delete button; the helper's default btnDelete is not used here.
        confirmDelete(page.requireView(), R.id.btnRemove)
        idle()

        // drop(1) skips the kept photo: b and c must be gone both as files and as media store
        // rows.
        assertFalse(shots.drop(1).any { File(it.second).exists() || rowExists(activity, images, it.first) })
        assertTrue(File(shots[0].second).exists() && rowExists(activity, images, shots[0].first))
        // one photo left: no longer a group of duplicates
        assertEquals(0, grid.adapter!!.itemCount)
    }
}
