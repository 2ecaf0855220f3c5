/*
 * Runs ImageCompressViewModel.compress on real photo files, with TestMediaProvider registered
 * under the MediaStore authority to receive the saved copies. Each test gives
 * compressStatementLiveData an observer for the whole run and waits with awaitFinished. It then
 * reads the view model's counters and the files the provider holds.
 */
package app.main.ui.compress.image

import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import core.app.TestMediaProvider
import core.app.awaitFinished
import core.app.makePhotos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageCompressViewModelTest {

    @Test
    fun compressKeepsEachPhotoAndSavesSmallerCopies() {
        val store = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val photos = makePhotos("a.jpg", "b.jpg")
        val vm = ImageCompressViewModel()
        vm.compressStatementLiveData.observeForever {}

        vm.compress(ApplicationProvider.getApplicationContext(), photos, false)
        awaitFinished(vm)

        assertEquals(2, vm.compressedCount)
        assertEquals(2, store.files.size)
        // savedSize must equal the originals' bytes minus the copies' bytes. For example,
        // originals of 1000 and 800 bytes with copies totalling 700 give 1100.
        val originals = photos.sumOf { File(it.path).length() }
        val copies = store.files.values.sumOf { it.length() }
        // The range requires at least one byte written and fewer bytes in total than the
        // originals.
        assertTrue(copies in 1 until originals)
        assertEquals(originals - copies, vm.savedSize)
        // Compressing writes new copies and leaves every original file on disk.
        assertTrue(photos.all { File(it.path).exists() })
    }

    // A file that is no picture is passed over: the photo after it is still compressed and the run finishes
    // (the real decoder, which gives no picture for it)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun fileThatIsNoPictureIsPassedOver() {
        val store = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val photos = makePhotos("b.jpg")
        // This file sits beside the real photo and has a .jpg name, but it holds only text.
        val broken = File(File(photos[0].path).parentFile, "a.jpg").apply { writeText("no picture") }
        val vm = ImageCompressViewModel()
        vm.compressStatementLiveData.observeForever {}

        // The broken item comes first, so the good photo is processed after the failure.
        vm.compress(ApplicationProvider.getApplicationContext(), listOf(ImageCompressViewModel.CompressedItem(99L, broken.path, 0)) + photos, false)
        awaitFinished(vm)

        assertEquals(ImageCompressViewModel.CompressState.FINISHED, vm.compressStatementLiveData.value?.state)
        // Only the good photo produced a copy in the provider.
        assertEquals(1, store.files.size)
    }
}
