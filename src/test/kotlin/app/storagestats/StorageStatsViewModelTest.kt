package app.storagestats

import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import app.ui.main.files.categories.CategoriesViewModel
import core.app.App
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorageStatsViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun addMedia(collection: android.net.Uri, name: String) {
        app.contentResolver.insert(collection, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.SIZE, 1000L)
        })
    }

    @Test
    fun countsStopAtTheHiddenStorageServiceAndSelections() {
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg")
        addMedia(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "b.mp3")
        addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "c.mp4")

        val stats = StorageStatsViewModel()
        stats.loadStats(app)
        val categories = CategoriesViewModel()
        categories.getData(app)
        shadowOf(Looper.getMainLooper()).idle()

        // the storage service name (StorageHelper) and the APK selection are hidden strings: the counts stop there
        assertNull(stats.romSizeLiveData.value)
        assertNull(stats.itemsLiveData.value)
        assertNull(categories.itemsLiveData.value)
    }
}
