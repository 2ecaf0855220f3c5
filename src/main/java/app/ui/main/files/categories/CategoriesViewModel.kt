/*
 * Counts the device's files by category through the media store and publishes the counts as a list
 * of items for a categories screen. getData starts one coroutine that runs seven async queries at
 * once. Each query steps through a content resolver cursor row by row to count matches. The
 * results are then awaited in a fixed order, and an eight-item list is posted to itemsLiveData.
 * The class-name helpers and empty loops take no part in this data path.
 */
package app.ui.main.files.categories

import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.core.base.viewmodel.LaunchViewModel
import app.main.ui.compress.image.DownloadsUris
import kotlinx.coroutines.async
import outside.trigger.core.StringDecoder
import turbo.aka.megatron.R
import ralritro.rlmkexe.SizeUnits

class CategoriesViewModel : LaunchViewModel() {
    /**
     * Created on first access. It stays empty until a getData run completes, and after that it
     * holds the most recently posted list.
     */
    val itemsLiveData: MutableLiveData<List<Item>> by lazy { MutableLiveData<List<Item>>() }

    // Returns the simple class name written twice, or the empty name as is.
    private fun checkedDoubledClassName(): String {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        // For example, "CategoriesViewModel" becomes "CategoriesViewModelCategoriesViewModel". The
        // empty case returns an empty string, since doubling it would change nothing.
        return simpleName + simpleName
    }

    // Returns the simple class name written twice, or the empty name as is.
    fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Returns the simple class name written twice, or the empty name as is.
    fun repeatDoubledClassName(): String {
        // Calling this runs checkedDoubledClassName, which in turn runs doubledClassName, before
        // this method works out its own value.
        checkedDoubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun loopAndCheckClassName() {
        // Empty loop, has no effect.
        for (i in 0 until 29) {}
        checkedDoubledClassName()
    }

    fun shortEmptyLoop() {
        // Empty loop, has no effect.
        for (i in 0 until 10) {}
    }

    fun longEmptyLoop() {
        // Empty loop, has no effect.
        for (i in 0 until 57) {}
    }

    /**
     * The context is captured by every async block, so it must stay usable until all queries
     * finish. Counts come from moving through each cursor one row at a time, so the cost grows
     * with the number of matching rows.
     */
    fun getData(context: Context) {
        launch({
            // Each async block starts as soon as it is declared, so the seven queries run
            // concurrently. The awaits further down only collect their results.
            val imagesCount = async {
                var count = 0
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val contentResolver = context.contentResolver
                // The selection is null, so every row in the images collection is counted. If the
                // query returns a null cursor, the count stays at 0.
                val cursor = contentResolver.query(uri, arrayOf(), null, null, null)
                cursor?.let {
                    while (cursor.moveToNext()) count++
                    cursor.close()
                }
                count
            }
            val audioCount = async {
                var count = 0
                val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val contentResolver = context.contentResolver
                val cursor = contentResolver.query(uri, arrayOf(), null, null, null)
                cursor?.let {
                    while (cursor.moveToNext()) count++
                    cursor.close()
                }
                count
            }
            val videoCount = async {
                var count = 0
                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val contentResolver = context.contentResolver
                val cursor = contentResolver.query(uri, arrayOf(), null, null, null)
                cursor?.let {
                    while (cursor.moveToNext()) count++
                    cursor.close()
                }
                count
            }
            val apkCount = async {
                var count = 0
                // The volume name, the selection and the last selection argument all come from
                // StringDecoder. The other argument is the decimal text of SizeUnits.mbToBytes(5).
                val uri = MediaStore.Files.getContentUri(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val contentResolver = context.contentResolver
                val cursor = contentResolver.query(
                        uri, arrayOf(), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        arrayOf(SizeUnits.mbToBytes(5).toString(), StringDecoder.decodeString(byteArrayOf(), byteArrayOf())), null)
                cursor?.let {
                    while (cursor.moveToNext()) count++
                    cursor.close()
                }
                count
            }
            val docsCount = async {
                var count = 0
                // Runs only on API 30 (Android 11) and above. On older versions the count stays at
                // 0 and no query is made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val uri = MediaStore.Files.getContentUri(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    val contentResolver = context.contentResolver
                    val cursor = contentResolver.query(
                            uri, arrayOf(),
                            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                            arrayOf(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())), null)
                    cursor?.let {
                        while (cursor.moveToNext()) count++
                        cursor.close()
                    }
                }
                return@async count
            }
            val compressedCount = async {
                var count = 0
                val uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
                val contentResolver = context.contentResolver
                // The three placeholders are bound in order to the three MIME types. For example,
                // a file stored as application/zip matches the first one and adds 1 to the count.
                val cursor = contentResolver.query(uri, arrayOf(), MediaStore.MediaColumns.MIME_TYPE + " IN (?, ?, ?)",
                        arrayOf("application/zip", "application/vnd.rar", "application/x-7z-compressed"), null)
                cursor?.let {
                    while (cursor.moveToNext()) count++
                    cursor.close()
                }
                count
            }
            val downloadedCount = async {
                var count = 0
                // Runs only on API 29 (Android 10) and above. On older releases the downloads
                // count is always 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val uri = DownloadsUris.getDownloadsUri()
                    val contentResolver = context.contentResolver
                    val cursor = contentResolver.query(uri, arrayOf(), null, null, null)
                    cursor?.let {
                        while (cursor.moveToNext()) count++
                        cursor.close()
                    }
                }
                count
            }
            // The list order follows these add calls. Each await suspends until its query is done,
            // so the list is complete only after all seven counts arrive. Every action lambda is
            // empty.
            val items = mutableListOf<Item>()
            items.add(Item(R.drawable.sDnmmEOtamo2dbknref, R.string.sEsJstamo2slkjwc, imagesCount.await()) {})
            items.add(Item(R.drawable.sDnmmEOtamo2dbknren, R.string.sEsJstamo2slkjvn, audioCount.await()) {})
            items.add(Item(R.drawable.sDnmmEOtamo2dbknrn_, R.string.sEsJstamo2slkjwj, videoCount.await()) {})
            items.add(Item(R.drawable.sDnmmEOtamo2dbknrfq, R.string.sEsJstamo2slkjvk, apkCount.await()) {})
            items.add(Item(R.drawable.sDnmmEOtamo2dbknrmh, R.string.sEsJstamo2slkjvv, docsCount.await()) {})
            items.add(Item(R.drawable.sDnmmEOtamo2dbknrjk, R.string.sEsJstamo2slkjvs, compressedCount.await()) {})
            items.add(Item(R.drawable.sDnmmEOtamo2dbknris, R.string.sEsJstamo2slkjw_, downloadedCount.await()) {})
            // This eighth item has a fixed count of 0 and no query behind it.
            items.add(Item(R.drawable.sDnmmEOtamo2dbknrix, R.string.sEsJstamo2slkjwe, 0) {})
            // postValue can be called from a background thread. If several values are posted
            // before the main thread runs, observers receive only the last one.
            itemsLiveData.postValue(items)
        }, { _ -> }, {})
    }

    /**
     * Pairs an icon and a title resource with a count and a callback. The fields are read-only
     * once the item is constructed.
     */
    class Item(
            @DrawableRes val iconRes: Int,
            @StringRes val titleRes: Int,
            val count: Int,
            val action: () -> Unit
    )
}
