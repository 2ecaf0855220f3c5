/*
 * Holds the picker's photo list and runs compression jobs on the IO dispatcher. attach fills the
 * list through getData, and compress resets savedSize and hands the items to compressAll. If
 * either job throws, compress posts a FAILED statement and attach posts an error status. The
 * helpers read the EXIF rotation, rotate the bitmap, shrink it to a JPEG near MAX_SIZE_KB, and
 * save it through MediaStore. On Android Q and later the save writes through an inserted uri;
 * before that it writes a file in the app's pictures folder and records its path.
 */
package app.main.ui.compress.image

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.core.ui.common.ViewStatus
import ralritro.rlmkexe.SizeFormatter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import kotlin.jvm.internal.Ref

/**
 * The image-compress view model of the picker grid, the preview dialog, the progress page and the
 * message page: the photo list (the base's data), the compress run (the continuations beside this
 * file) and its progress.
 */
class ImageCompressViewModel : BaseListViewModel<ImageCompressViewModel.CompressedItem>() {

    enum class CompressState { COMPRESSING, FINISHED, FAILED }

    // index: the photo being compressed (so many are done) of size
    class CompressStatement(val state: CompressState, val index: Int, val size: Int)

    /**
     * A picked photo, with its MediaStore id, file path and date added; its size is read from
     * disk, not stored.
     */
    class CompressedItem(val id: Long, val path: String, val dateAdded: Long) : BaseListViewModel.SelectedItem() {
        /**
         * Recomputed on every read from the file's current length, and java.io.File reports 0 for
         * a missing file.
         */
        val sizeLabel: String get() = SizeFormatter.formatSize(fileSize())

        fun fileSize(): Long = File(path).length()

        fun getFileName(ctx: Context): String = File(path).name
    }

    /**
     * Both values are created on first access by ContentUriFactory and StatementLiveDataFactory.
     */
    val contentUri: Uri by lazy(ContentUriFactory)
    val compressStatementLiveData: MutableLiveData<CompressStatement> by lazy(StatementLiveDataFactory)
    var savedSize = 0L
    var compressedCount = 0

    // Lists the photos of the device
    fun attach(activity: Activity) {
        // An error posts an empty list with the exception's message, so observers still receive a
        // result.
        launchIO({ getData(activity, this@ImageCompressViewModel) }, onError = {
            getData().postValue(ViewStatus.error(emptyList(), it.message))
        })
    }

    fun compress(ctx: Context, items: List<CompressedItem>?, isSaveData: Boolean) {
        // Zeroed before the launch, so sizes from an earlier run are not added into this one.
        savedSize = 0
        // Any exception ends the run with a FAILED statement of 0 of 0.
        launchIO({ compressAll(items, this@ImageCompressViewModel, ctx, isSaveData) }, onError = {
            compressStatementLiveData.postValue(CompressStatement(CompressState.FAILED, 0, 0))
        })
    }

    // The photo's rotation (EXIF orientation) in degrees
    fun readRotation(path: String): Int = runCatching {
        // Any read failure, such as a missing file or unreadable EXIF, gives 0 through
        // getOrDefault, and flipped or transposed orientations also map to 0.
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }.getOrDefault(0)

    /**
     * filter=true smooths the rotated pixels, and for 0 degrees Android may return the source
     * bitmap itself.
     */
    fun rotate(bitmap: Bitmap, degrees: Int): Bitmap? =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees.toFloat()) }, true)

    // JPEG at falling quality until it is at most maxSizeKb KB (or the quality is 10)
    fun compressBitmap(bitmap: Bitmap, maxSizeKb: Long): ByteArrayOutputStream {
        val out = ByteArrayOutputStream()
        // The quality starts at 90 and drops by 10, so there are at most nine encodes: 90, 80, and
        // so on down to 10.
        var quality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // KB is whole-number division, so up to 103423 bytes counts as 100 KB and passes. Example:
        // a 350 KB encode at 90 is retried at 80, 70 and lower until one fits, or is kept at 10
        // even if it is still larger.
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            // reset drops the previous encode, so only the last attempt's bytes are returned.
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        return out
    }

    // Saves the compressed copy as a new photo and gives its content uri
    suspend fun saveImage(ctx: Context, bitmap: Bitmap, name: String, dateAdded: Long): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.DATE_ADDED, dateAdded)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }
        // On Q and later the row is inserted first and written through its uri. Below Q the file
        // is written first and its path is then recorded in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // A failed insert returns null and nothing is written.
            val uri = ctx.contentResolver.insert(contentUri, values) ?: return null
            val outputStream = Ref.ObjectRef<OutputStream?>()
            outputStream.element = ctx.contentResolver.openOutputStream(uri)
            // If openOutputStream gives null, nothing is written, but the inserted uri is still
            // returned.
            outputStream.element?.write(compressBitmap(bitmap, MAX_SIZE_KB).toByteArray())
            saveImageInQ(outputStream)
            return uri
        }
        // The file goes in the app's external pictures folder under the exact given name, so a
        // repeated name targets the same file.
        val file = File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name)
        legacySave(legacyOutStream(file), this, bitmap, MAX_SIZE_KB)
        values.put(MediaStore.MediaColumns.DATA, file.path)
        // Returns the new row's uri, or null if the resolver rejects the insert.
        return ctx.contentResolver.insert(contentUri, values)
    }

    companion object {
        /**
         * The size target for compressBitmap, compared in whole KB.
         */
        const val MAX_SIZE_KB = 100L
    }
}
