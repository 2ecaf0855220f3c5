/*
 * Gathers device storage figures and per-category file counts and publishes them through two
 * LiveData holders. loadStats builds a suspend block and hands it to the inherited launch, along
 * with error and completion handlers whose bodies are empty. Inside the block, one async task
 * reads total and used space from StorageHelper and posts a RomSize. Six more async tasks each
 * count the rows returned by a content-resolver query or the entries in a download folder. The
 * block then awaits those counts in turn, pairs each with icon and label resources in a fixed list
 * of eight Item rows, and posts that list, so the two holders are updated independently of each
 * other.
 */
package app.storagestats

import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.core.base.viewmodel.LaunchViewModel
import outside.trigger.core.StringDecoder
import app.utils.StorageHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import turbo.aka.megatron.R
import java.io.File

class StorageStatsViewModel : LaunchViewModel() {
    /**
     * Returns the runtime class's simple name written twice, so StorageStatsViewModel gives
     * StorageStatsViewModelStorageStatsViewModel. An empty name is returned as it is.
     */
    private fun simpleNameDoubled(): String {
        val base = this.javaClass.simpleName
        if (base.isEmpty()) return base
        val suffix = base
        return base + suffix
    }

    /**
     * Counts up to 18, then builds the doubled class name. It returns nothing and writes no field.
     */
    private fun pause() {
        var counter = 0
        while (counter < 18) {
            counter++
        }

        simpleNameTwice()
    }

    private fun simpleNameTwice(): String {
        val original = this.javaClass.simpleName
        if (original.isEmpty()) return original
        return original + original
    }

    /**
     * Created on first access and then shared by loadStats and any observer. It gets a value only
     * when getStorageStats returns non-null.
     */
    val romSizeLiveData by lazy {
        return@lazy MutableLiveData<RomSize>()
    }

    /**
     * Receives the eight-entry list built at the end of the block in loadStats.
     */
    val itemsLiveData by lazy {
        return@lazy MutableLiveData<List<Item>>()
    }

    fun loadStats(context: Context) {
        simpleNameMirror()
        simpleNameDoubledPublic()
        simpleNameMirror()
        simpleNameDoubled()
        simpleNameMirror()
        // The application context is captured instead of the caller's, so the background queries
        // do not keep a shorter-lived context such as an Activity.
        val appContext = context.applicationContext

        // Every async started here runs concurrently inside the scope that launch supplies. The
        // Item list is built only after awaiting the six counting tasks, in the order the rows
        // appear.
        val block: suspend CoroutineScope.() -> Unit = {
            async {
                // 获取存储信息
                val storageStatsEntity = StorageHelper.instance.getStorageStats(appContext)
                // A null result skips the RomSize post, but the item list below is still built and
                // posted.
                if (storageStatsEntity != null) {
                    // Free space is derived as total minus used. For example, total 64_000 and
                    // used 20_000 give unused 44_000, in whatever unit StorageHelper reports.
                    romSizeLiveData.postValue(RomSize(
                        unused = (storageStatsEntity.total - storageStatsEntity.used),
                        total = storageStatsEntity.total
                    ))
                }
                storageStatsEntity
            }
            val imageCount = async {
                // Only the number of rows matters, so the cursor is stepped through and no column
                // is read. A null cursor leaves the count at 0.
                var count = 0
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val cursor = appContext.contentResolver.query(uri, projection, null, null, null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        count++
                    }
                    // Closed after the loop so each query releases its cursor before the task
                    // returns.
                    cursor.close()
                }
                return@async count
            }
            val audioCount = async {
                // Same row-counting pattern as the image task, but run against the audio
                // collection.
                var count = 0
                val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val cursor = appContext.contentResolver.query(uri, projection, null, null, null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        count++
                    }
                    cursor.close()
                }
                return@async count
            }
            val videoCount = async {
                // Same row-counting pattern, run against the video collection.
                var count = 0
                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val cursor = appContext.contentResolver.query(uri, projection, null, null, null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        count++
                    }
                    cursor.close()
                }
                return@async count
            }
            val apkCount = async {
                var count = 0
                // Queries the Files table of the volume named by the decoded string. The empty
                // selectionArgs means the whole filter must be written out in the selection
                // string.
                val uri = MediaStore.Files.getContentUri(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val projection = arrayOf(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val selection = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                val cursor = appContext.contentResolver.query(uri, projection, selection, emptyArray<String>(), null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        count++
                    }
                    cursor.close()
                }
                return@async count
            }
            val docCount = async {
                var count = 0
                val uri = MediaStore.Files.getContentUri(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val projection = arrayOf(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                // On API 30 (R) and later, one selection with one bound argument is used. On
                // earlier versions, eight decoded parts joined by a decoded separator form the
                // filter, with no arguments.
                val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                } else {
                    val selectionParts = mutableListOf<String>()
                    // Exactly eight parts are appended, so the joined selection holds eight pieces
                    // and seven separators.
                    for (i in 0 until 8) {
                        selectionParts.add(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    }
                    selectionParts.joinToString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                }
                val selectionArgs = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    arrayOf(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                } else {
                    emptyArray<String>()
                }
                val cursor = appContext.contentResolver.query(uri, projection, selection, selectionArgs, null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        count++
                    }
                    cursor.close()
                }
                return@async count
            }
            val compressedCount = async {
                var count = 0
                val uri = MediaStore.Files.getContentUri(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val projection = arrayOf(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val selectionParts = mutableListOf<String>()
                // Two decoded parts joined by one decoded separator make up this task's filter.
                for (i in 0 until 2) {
                    selectionParts.add(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                }
                val selection = selectionParts.joinToString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val cursor = appContext.contentResolver.query(uri, projection, selection, emptyArray<String>(), null)
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        count++
                    }
                    cursor.close()
                }
                return@async count
            }
            val downloadCount = async {
                var count = 0
                // The folder is read only when the external storage state equals the decoded
                // value. Otherwise the count stays 0.
                val state = Environment.getExternalStorageState()
                if (state == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
                    // The path is the external storage root plus a fixed "download" folder.
                    val file = File(Environment.getExternalStorageDirectory().path + File.separator + "download")
                    if (file.isDirectory) {
                        val names = file.list()
                        if (names != null) {
                            // Counts direct entries, files and subfolders alike, without
                            // descending into them. A folder holding 3 files and 1 subfolder gives
                            // 4, and a null from list() leaves 0.
                            count = names.size
                        }
                    }
                }
                return@async count
            }
            val list = mutableListOf<Item>()

            list.add(Item(
                iconRes = R.drawable.sDnmmEOtamo2dbknref,
                textRes = R.string.sEsJstamo2slkjwc,
                count = imageCount.await(),
                type = 1
            ))
            list.add(Item(
                iconRes = R.drawable.sDnmmEOtamo2dbknren,
                textRes = R.string.sEsJstamo2slkjvn,
                count = audioCount.await(),
                type = 3
            ))
            list.add(Item(
                iconRes = R.drawable.sDnmmEOtamo2dbknrn_,
                textRes = R.string.sEsJstamo2slkjwj,
                count = videoCount.await(),
                type = 2
            ))
            list.add(Item(
                iconRes = R.drawable.sDnmmEOtamo2dbknrfq,
                textRes = R.string.sEsJstamo2slkjvk,
                count = apkCount.await(),
                type = 4
            ))
            list.add(Item(
                iconRes = R.drawable.sDnmmEOtamo2dbknrmh,
                textRes = R.string.sEsJstamo2slkjvv,
                count = docCount.await(),
                type = 5
            ))
            list.add(Item(
                iconRes = R.drawable.sDnmmEOtamo2dbknrjk,
                textRes = R.string.sEsJstamo2slkjvs,
                count = compressedCount.await(),
                type = 6
            ))
            list.add(Item(
                iconRes = R.drawable.sDnmmEOtamo2dbknris,
                textRes = R.string.sEsJstamo2slkjw_,
                count = downloadCount.await(),
                type = 7
            ))
            list.add(Item(
                iconRes = R.drawable.sDnmmEOtamo2dbknrix,
                textRes = R.string.sEsJstamo2slkjwe,
                count = 0,
                type = 8
            ))
            itemsLiveData.postValue(list)
        }
        simpleNameMirror()
        // Passed to launch as the handler that takes a Throwable. Its body does nothing with it.
        val onError: suspend CoroutineScope.(Throwable) -> Unit = {

        }
        simpleNameDoubled()
        simpleNameDoubled()
        simpleNameMirror()
        simpleNameDoubledPublic()
        // Passed to launch as the completion handler. Its body is empty.
        val onComplete: suspend CoroutineScope.() -> Unit = {

        }
        simpleNameTwice()
        pause()
        // The block above runs only once it is handed to the inherited launch here, together with
        // the two handlers.
        launch(block, onError, onComplete)
    }

    /**
     * Calls simpleNameTwice first, then returns the simple name repeated, the same result as
     * simpleNameDoubled.
     */
    fun simpleNameDoubledPublic(): String {
        simpleNameTwice()
        val original = this.javaClass.simpleName
        if (original.isEmpty()) return original
        return original + original
    }

    /**
     * Calls simpleNameDoubled first, then returns the doubled simple name it builds itself.
     */
    fun simpleNameMirror(): String {
        simpleNameDoubled()
        val original = this.javaClass.simpleName
        if (original.isEmpty()) return original
        return original + original
    }

    /**
     * unused is computed as total minus used, so it carries the same unit as total.
     */
    data class RomSize(
        val unused: Long,
        val total: Long
    )

    /**
     * One row of the list in itemsLiveData. The rows are posted with type values 1, 3, 2, 4, 5, 6,
     * 7, 8 in that order, so a row's position does not match its type, and the eighth row's count
     * is always 0.
     */
    class Item(
        @DrawableRes
        val iconRes: Int,
        @StringRes
        val textRes: Int,
        val count: Int,
        val type: Int
    )

}
