package outside.trigger.core

import android.app.AlertDialog
import android.content.ContentUris
import android.content.Context
import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.common.ViewStatus
import norlavan.retwhym.rrnx.aasnkt.zxcefip.ImageViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import turbo.aka.megatron.R
import java.io.File
import java.time.Duration

// Adds a file to the media store (a row and its file), as a camera or download would
fun addMedia(context: Context, collection: Uri, name: String, mime: String): Pair<Long, String> {
    val uri = context.contentResolver.insert(collection, ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.MediaColumns.MIME_TYPE, mime)
    })!!
    val path = context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!
        .use { it.moveToFirst(); it.getString(0) }
    File(path).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
    return ContentUris.parseId(uri) to path
}

fun rowExists(activity: FragmentActivity, collection: Uri, id: Long): Boolean =
    activity.contentResolver.query(ContentUris.withAppendedId(collection, id), null, null, null, null)!!.use { it.count == 1 }

// Hosts a grid page in a plain activity (the flow's host stops earlier, at its binding's hidden factory name)
fun host(page: Fragment): FragmentActivity {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

fun tapItem(page: Fragment, position: Int) {
    page.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

@RunWith(RobolectricTestRunner::class)
class MediaPickerFragmentTest {
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @Test
    fun selectedPhotosAreDeletedAfterTheConfirm() {
        val page = MediaPickerFragment()
        val activity = host(page)
        val shots = listOf("a.jpg", "b.jpg", "c.jpg").map { addMedia(activity, images, it, "image/jpeg") }
        val model = ViewModelProvider(activity)[ImageViewModel::class.java]

        // the rows the host's list load would give (its cursor's column names are hidden strings)
        model.getData().value = ViewStatus.success(shots.map { ImageViewModel.SuperImage(it.first, it.second) }, null)
        idle()
        val grid = page.requireView().findViewById<RecyclerView>(R.id.recycler)
        assertEquals(3, grid.adapter!!.itemCount)

        // select two, cancel: nothing is selected; select two again and delete
        tapItem(page, 0); tapItem(page, 1)
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.deleteGroup).visibility)
        page.requireView().findViewById<View>(R.id.btnCancel).performClick()
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.deleteGroup).visibility)
        tapItem(page, 0); tapItem(page, 1)
        assertEquals("sKwptamo2slkdmg 2", page.requireView().findViewById<TextView>(R.id.btnDelete).text.toString())
        page.requireView().findViewById<View>(R.id.btnDelete).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()

        assertFalse(File(shots[0].second).exists() || File(shots[1].second).exists())
        assertFalse(rowExists(activity, images, shots[0].first) || rowExists(activity, images, shots[1].first))
        assertTrue(File(shots[2].second).exists() && rowExists(activity, images, shots[2].first))
    }
}
