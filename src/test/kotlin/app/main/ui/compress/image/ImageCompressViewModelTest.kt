package app.main.ui.compress.image

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Random

// The device's media store as far as the compress job uses it: each inserted photo is a file
class TestMediaProvider : ContentProvider() {
    val files = mutableMapOf<Long, File>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = files.size + 1L
        files[id] = File(context!!.cacheDir, "$id-" + values!!.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        return ContentUris.withAppendedId(uri, id)
    }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(files[ContentUris.parseId(uri)]!!, ParcelFileDescriptor.parseMode(mode))
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) =
        if (files.remove(ContentUris.parseId(uri))?.delete() == true) 1 else 0
    override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

// Photos a test makes: noisy JPEGs at full quality, so a compressed copy is smaller
fun makePhotos(vararg names: String): List<ImageCompressViewModel.CompressedItem> {
    val dir = ApplicationProvider.getApplicationContext<android.content.Context>().getExternalFilesDir("DCIM")!!
    val random = Random(7)
    return names.mapIndexed { i, name ->
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, random.nextInt() or (0xFF shl 24))
        val file = File(dir, name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        ImageCompressViewModel.CompressedItem(100L + i, file.path, 0)
    }
}

fun awaitFinished(vm: ImageCompressViewModel) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        if (vm.compressStatementLiveData.value?.state == ImageCompressViewModel.CompressState.FINISHED) return
        Thread.sleep(20)
    }
}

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
        val originals = photos.sumOf { File(it.path).length() }
        val copies = store.files.values.sumOf { it.length() }
        assertTrue(copies in 1 until originals)
        assertEquals(originals - copies, vm.savedSize)
        assertTrue(photos.all { File(it.path).exists() })
    }
}
