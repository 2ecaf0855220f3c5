/*
 * Tests sharing from the image grid screen. Three JPEG rows are put in the media store, the
 * screen's item list is filled with them, the first and third are selected, and the button
 * R.id.btnDelete is tapped. A chooser must wrap a share intent whose one extra lists the content
 * URIs of exactly those two images, in selection order.
 */
package sylano.ejzyk.frics.ratio

import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.main.media.images.ImageListModel
import core.app.addMedia
import core.app.idle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class ImageShareFragmentTest {
    private val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    @Test
    fun selectedPhotosGoToTheChooser() {
        // Each addMedia result pairs the new row id with its file path. Ids and paths build the
        // items, and ids alone build the expected URIs.
        val shots = listOf("a.jpg", "b.jpg", "c.jpg").map { addMedia(RuntimeEnvironment.getApplication(), images, it, "image/jpeg") }
        val activity = Robolectric.buildActivity(ImageShareFragment::class.java).setup().get()
        idle()
        val grid = activity.findViewById<RecyclerView>(R.id.recycler)
        // the page's load stops at the cursor's column names (hidden strings): an empty grid
        assertEquals(0, grid.adapter!!.itemCount)

        // the rows that load would give
        activity.viewModel.itemsLiveData.value =
            shots.map { ImageListModel.ImageItem(it.first, it.second, "", "image/jpeg", "", "") }
        idle()
        assertEquals(3, grid.adapter!!.itemCount)

        // select the first and the last, share
        for (i in listOf(0, 2)) grid.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        activity.findViewById<View>(R.id.btnDelete).performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // the stream key is a hidden string: the share intent carries that one extra
        val uris = share.extras!!.run { getParcelableArrayList<Uri>(keySet().single()) }
        // Each URI is the images collection with the row id appended, so row 7 becomes
        // .../images/media/7.
        assertEquals(listOf(shots[0], shots[2]).map { ContentUris.withAppendedId(images, it.first) }, uris)
    }
}
