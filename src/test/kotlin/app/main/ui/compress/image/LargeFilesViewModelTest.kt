/*
 * Seeds the media store with images, a video and an audio track, then starts the large-file scan
 * the way the page host does. It checks that the scan's state still reaches its end value although
 * its queries fail.
 */
package app.main.ui.compress.image

import android.content.ContentValues
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import core.app.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LargeFilesViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * add writes only a media store row with a display name and a size in bytes; no file is
     * created on disk.
     */
    private fun add(collection: Uri, name: String, size: Long) {
        app.contentResolver.insert(collection, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.SIZE, size)
        })
    }

    @Test
    fun scanReportsItsEndWhenItsQueriesFail() {
        // Sizes are in bytes: 20L * 1024 * 1024 is 20,971,520 (20 MiB), next to a 1 KiB image, a
        // 50 MiB video and an 11 MiB track.
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "big.jpg", 20L * 1024 * 1024)
        add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "small.jpg", 1024)
        add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "big.mp4", 50L * 1024 * 1024)
        add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "big.mp3", 11L * 1024 * 1024)

        // as PageHostActivity.initData starts it
        val viewModel = LargeFilesViewModel()
        viewModel.scanMedia(app)
        // The main looper is run so that anything the scan posted to it is delivered before the
        // value is read.
        shadowOf(Looper.getMainLooper()).idle()

        // the queries fail (their selection and columns are hidden strings); the scan page is still told it ended
        assertEquals(1, viewModel.stateLiveData.value)
    }
}
