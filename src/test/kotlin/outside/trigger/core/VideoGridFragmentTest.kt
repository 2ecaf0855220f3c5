/*
 * Checks the video grid's tick-and-delete flow and that two animation pages load their Lottie
 * animations. The list is posted into VideoListViewModel, obtained from the hosting activity, so
 * the page shows two media store videos. Tapping the second video ticks its checkbox. The
 * confirmed delete removes that video's file and row, and the delete group hides afterwards.
 */
package outside.trigger.core

import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.ui.common.ViewStatus
import app.main.ui.compress.image.VideoListViewModel
import com.airbnb.lottie.LottieAnimationView
import core.app.addMedia
import core.app.awaitAnimation
import core.app.confirmDelete
import core.app.host
import core.app.idle
import core.app.rowExists
import core.app.tapItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import turbo.aka.megatron.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoGridFragmentTest {
    private val videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

    @Test
    fun aTickedVideoIsDeletedAfterTheConfirm() {
        val page = VideoGridFragment()
        val activity = host(page)
        // With no size given, each clip is a three-byte file; only its row and path matter here.
        val clips = listOf("a.mp4", "b.mp4").map { addMedia(activity, videos, it, "video/mp4") }
        val model = ViewModelProvider(activity)[VideoListViewModel::class.java]
        // the rows the host's load would give (it stops at the hidden column names)
        model.getData().value = ViewStatus.success(clips.map { VideoListViewModel.SuperVideo(it.first, it.second) }, null)
        idle()

        // Position 1 is b.mp4, the second clip.
        tapItem(page, 1)
        // The looper is run so the tick reaches the cell before it is read.
        idle()
        // The holder is looked up after the tap, so the checkbox read is the one now bound.
        val cell = page.requireView().findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(cell.findViewById<CheckBox>(R.id.checkbox).isChecked)
        confirmDelete(page.requireView())
        idle()

        assertFalse(File(clips[1].second).exists() || rowExists(activity, videos, clips[1].first))
        assertTrue(File(clips[0].second).exists() && rowExists(activity, videos, clips[0].first))
        // With nothing ticked left, the delete group is hidden again.
        assertEquals(View.GONE, page.requireView().findViewById<View>(R.id.deleteGroup).visibility)
    }

    // The flow's after-delete and result pages (the image flow's animation pages extend them) play their animations
    @Test
    fun animationPagesOpenAndPlay() {
        // Each page is hosted in its own new activity.
        for (page in listOf(LottieScreen(), GuideFragment())) {
            // The activity's view tree is searched, because the page's view was added under
            // android.R.id.content.
            val animation = host(page).findViewById<LottieAnimationView>(R.id.lottieView)!!
            awaitAnimation(animation, ::idle)
            // awaitAnimation gives up without failing, so this assert is what fails when nothing
            // loaded.
            assertNotNull(animation.composition)
        }
    }
}
