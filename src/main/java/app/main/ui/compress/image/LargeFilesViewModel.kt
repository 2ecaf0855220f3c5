/*
 * Finds media-store entries at or above a size threshold in four categories (images, videos,
 * audio, and the general files table). It keeps only rows whose path still exists on disk and is
 * absent from PathRegistry.paths, then publishes each category's list plus a four-row summary of
 * category totals through LiveData. scanMedia runs the four queries as async blocks inside launch,
 * awaits them, and posts the results, with stateLiveData set to 1 in onFinally. deleteItems and
 * deleteCategory remove items through MediaStore and report progress on deleteStateLiveData.
 */
package app.main.ui.compress.image

import android.content.Context
import android.provider.MediaStore
import android.widget.ImageView
import androidx.annotation.IntDef
import androidx.lifecycle.MutableLiveData
import audio.cover.AudioPath
import app.core.base.viewmodel.LaunchViewModel
import app.main.ui.compress.image.LargeFilesViewModel.LargeItem.Type.Companion.TYPE_AUDIO
import app.main.ui.compress.image.LargeFilesViewModel.LargeItem.Type.Companion.TYPE_OTHER
import app.main.ui.compress.image.LargeFilesViewModel.LargeItem.Type.Companion.TYPE_PHOTO
import app.main.ui.compress.image.LargeFilesViewModel.LargeItem.Type.Companion.TYPE_VIDEO
import com.bumptech.glide.Glide
import core.app.App
import ralritro.rlmkexe.PathRegistry
import ralritro.rlmkexe.MediaFiles
import ralritro.rlmkexe.SizeFormatter
import ralritro.rlmkexe.SizeUnits
import java.io.File
import kotlinx.coroutines.async
import outside.trigger.core.StringDecoder
import turbo.aka.megatron.R

class LargeFilesViewModel : LaunchViewModel() {

    /**
     * The threshold reaches every query as its decimal string in the first selection argument, so
     * the filtering itself happens in the content provider's selection.
     */
    private val minFileSize: Long = SizeUnits.mbToBytes(10)

    /**
     * Created lazily and never given an initial list, so observers see null until a scan posts a
     * value; deleteCategory relies on these values being present.
     */
    val photoLiveData by lazy { MutableLiveData<List<LargeItem>>() }
    val videoLiveData by lazy { MutableLiveData<List<LargeItem>>() }
    val audioLiveData by lazy { MutableLiveData<List<LargeItem>>() }
    val otherLiveData by lazy { MutableLiveData<List<LargeItem>>() }
    val allTypesLiveData by lazy { MutableLiveData<List<LargeItem>>() }
    val stateLiveData by lazy { MutableLiveData<Int>(0) } // 0 while scanning, 1 when finished
    val deleteStateLiveData by lazy { MutableLiveData<Int>(0) } // 0 while deleting, 1 when finished

    /**
     * The titles are resolved before launch and used only for the summary rows, not for the file
     * lists.
     */
    fun scanMedia(context: Context) {
        // postValue is asynchronous, so an observer may not see 0 before the coroutine's own posts
        // are queued.
        stateLiveData.postValue(0) // loading
        val photoTitle = context.getString(R.string.sEsJstamo2slkdrz)
        val videoTitle = context.getString(R.string.sEsJstamo2slkdxz)
        val audioTitle = context.getString(R.string.sfwtamo2slkdhm)
        val otherTitle = context.getString(R.string.sEsJstamo2slkdql)

        launch({
            val photoList = ArrayList<LargeItem>()
            val videoList = ArrayList<LargeItem>()
            val audioList = ArrayList<LargeItem>()
            val otherList = ArrayList<LargeItem>()

            // The per-type totals add up only the rows that pass the filter, for example two kept
            // photos of 12 MB and 15 MB give a photoSize of 27 MB. fileSize is a scratch variable
            // that each block assigns before it reads it.
            var fileSize = 0L
            var photoSize = 0L
            var videoSize = 0L
            var audioSize = 0L
            var otherSize = 0L

            // Run parallel scans for photos, videos, audio, and other files
            val photoJob = async {
                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                // The query uses an empty projection and a selection string from StringDecoder,
                // binds minFileSize as its only argument, and applies no sort order. If the cursor
                // is null, the block returns an empty list.
                val cur = context.contentResolver.query(
                    uri, arrayOf(),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    arrayOf(minFileSize.toString()), null
                )
                cur?.let {
                    while (it.moveToNext()) {
                        val filePath =
                            it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        // A row is skipped when its file no longer exists on disk or when its path
                        // is listed in PathRegistry.paths, and a skipped row adds nothing to the
                        // total.
                        if (File(filePath).exists() && !PathRegistry.paths.contains(filePath)) {
                            // The size comes from the cursor column rather than from File.length,
                            // so it is whatever the media store recorded.
                            fileSize =
                                it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                            val item = LargeItem(TYPE_PHOTO, filePath, fileSize)
                            photoList.add(item)
                            photoSize += fileSize
                        }
                    }
                    it.close()
                }
                // The list becomes the Deferred's result, which is what await returns below.
                photoList
            }

            // Same scan as the photo block, against the video collection, tagging rows TYPE_VIDEO
            // and summing into videoSize.
            val videoJob = async {
                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                val cur = context.contentResolver.query(
                    uri, arrayOf(),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    arrayOf(minFileSize.toString()), null
                )
                cur?.let {
                    while (it.moveToNext()) {
                        val filePath =
                            it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        if (File(filePath).exists() && !PathRegistry.paths.contains(filePath)) {
                            fileSize =
                                it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                            val item = LargeItem(TYPE_VIDEO, filePath, fileSize)
                            videoList.add(item)
                            videoSize += fileSize
                        }
                    }
                    it.close()
                }
                videoList
            }

            // Same scan again for the audio collection, tagging rows TYPE_AUDIO and summing into
            // audioSize.
            val audioJob = async {
                val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val cur = context.contentResolver.query(
                    uri, arrayOf(),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    arrayOf(minFileSize.toString()), null
                )
                cur?.let {
                    while (it.moveToNext()) {
                        val filePath =
                            it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        if (File(filePath).exists() && !PathRegistry.paths.contains(filePath)) {
                            fileSize =
                                it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                            val item = LargeItem(TYPE_AUDIO, filePath, fileSize)
                            audioList.add(item)
                            audioSize += fileSize
                        }
                    }
                    it.close()
                }
                audioList
            }

            val otherJob = async {
                // The files-table URI is built from a volume name given by StringDecoder. Unlike
                // the three media queries, this one binds four selection arguments, minFileSize
                // first, and passes a sort order.
                val uri = MediaStore.Files.getContentUri(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val cur = context.contentResolver.query(
                    uri, arrayOf(),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    arrayOf(
                        minFileSize.toString(),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                        StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    ),
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                )
                cur?.let {
                    while (it.moveToNext()) {
                        val filePath =
                            it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        if (File(filePath).exists() && !PathRegistry.paths.contains(filePath)) {
                            fileSize =
                                it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                            val item = LargeItem(TYPE_OTHER, filePath, fileSize)
                            otherList.add(item)
                            otherSize += fileSize
                        }
                    }
                    it.close()
                }
                otherList
            }

            // Wait for all scans to complete
            otherLiveData.postValue(otherJob.await())
            // Each list is posted as soon as its own job is awaited. The summary is posted last,
            // so all four totals are final by then, because each total is written only inside its
            // own job and every job has finished.
            photoLiveData.postValue(photoJob.await())
            videoLiveData.postValue(videoJob.await())
            audioLiveData.postValue(audioJob.await())
            // The all-types tab: one row per type, named by its tab title, with the type's total size
            allTypesLiveData.postValue(listOf(
                LargeItem(TYPE_PHOTO, photoTitle, photoSize), LargeItem(TYPE_VIDEO, videoTitle, videoSize),
                LargeItem(TYPE_AUDIO, audioTitle, audioSize), LargeItem(TYPE_OTHER, otherTitle, otherSize)
            ))

        }, onFinally = {
            stateLiveData.postValue(1) // complete
        })
    }

    /**
     * Setting .value directly means this must be called on the main thread. Items are deleted one
     * at a time, and a failure inside delete is caught there, so the loop continues with the next
     * item. The posted lists are not changed here.
     */
    fun deleteItems(items: List<LargeItem>) {
        deleteStateLiveData.value = 0

        launch({
            for (item in items) {
                item.delete()
            }
        }, onFinally = {
            deleteStateLiveData.postValue(1)
        })
    }

    /**
     * Deletes every item in the chosen category's current list, whether or not it is selected.
     * Nothing happens, and deleteStateLiveData is left untouched, when no scan has posted that
     * list yet or the type is not one of the four constants.
     */
    fun deleteCategory(type: Int) {
        when (type) {
            TYPE_PHOTO -> photoLiveData.value?.let { deleteItems(it) }
            TYPE_VIDEO -> videoLiveData.value?.let { deleteItems(it) }
            TYPE_AUDIO -> audioLiveData.value?.let { deleteItems(it) }
            TYPE_OTHER -> otherLiveData.value?.let { deleteItems(it) }
        }
    }

    /**
     * Serves both as a file row and as a summary row. In a summary row, path holds the category
     * title and size holds the category total.
     */
    class LargeItem(
        @Type val type: Int,
        val path: String,
        val size: Long
    ) : OnToggle {
        /**
         * Starts false and is flipped only by toggleSelected; nothing in this class reads it.
         */
        var selected = false

        override fun toggleSelected() {
            selected = !selected
        }

        /**
         * Returns the text after the first occurrence of the StringDecoder string. If that string
         * is absent, indexOf returns -1, the +1 makes the start 0, and the whole path is returned.
         */
        fun getFileName(): String {
            return path.substring(path.indexOf(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) + 1)
        }

        fun getFormattedSize(): String {
            return SizeFormatter.formatSize(size)
        }

        /**
         * Retained only in source, so the 1 to 4 constraint is a lint check; at runtime any Int is
         * accepted, and the when branches below simply ignore other values.
         */
        @MustBeDocumented
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
        @IntDef(TYPE_PHOTO, TYPE_VIDEO, TYPE_AUDIO, TYPE_OTHER)
        annotation class Type {
            companion object {
                const val TYPE_PHOTO = 1
                const val TYPE_VIDEO = 2
                const val TYPE_AUDIO = 3
                const val TYPE_OTHER = 4
            }
        }

        /**
         * Each media type uses one drawable for both the placeholder and the error state. For a
         * type outside the four constants, nothing is set on the view, so it keeps whatever image
         * it had.
         */
        fun loadThumbnail(imageView: ImageView) {
            when (type) {
                TYPE_PHOTO -> {
                    Glide.with(imageView)
                        .load(File(path))
                        .placeholder(R.drawable.sDnmmEOtamo2dbknrm_)
                        .error(R.drawable.sDnmmEOtamo2dbknrm_)
                        .into(imageView)
                }
                TYPE_VIDEO -> {
                    Glide.with(imageView)
                        .load(File(path))
                        .placeholder(R.drawable.sDnmmEOtamo2dbknreb)
                        .error(R.drawable.sDnmmEOtamo2dbknreb)
                        .into(imageView)
                }
                TYPE_AUDIO -> {
                    // Audio goes through an AudioPath model instead of a File, so what gets loaded
                    // depends on how Glide handles that model.
                    Glide.with(imageView)
                        .load(AudioPath(path))
                        .placeholder(R.drawable.sDnmmEOtamo2dbknrkl)
                        .error(R.drawable.sDnmmEOtamo2dbknrkl)
                        .into(imageView)
                }
                TYPE_OTHER -> {
                    // Other files get a fixed icon instead of a preview
                    imageView.setImageResource(R.drawable.sDnmmEOtamo2dbknrme)
                }
            }
        }

        /**
         * Any exception is printed and dropped, which lets deleteItems continue through the list.
         * The item stays in its LiveData list either way.
         */
        fun delete() {
            try {
                deleteFromMediaStore()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Picks the collection URI that matches the type, the same URIs the scan queried, and
         * returns without deleting for an unknown type. It uses App.appContext, so no Context has
         * to be passed in.
         */
        fun deleteFromMediaStore() {
            val uri = when (type) {
                TYPE_PHOTO -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                TYPE_AUDIO -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                TYPE_OTHER -> MediaStore.Files.getContentUri(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                else -> return
            }

            MediaFiles.deleteMediaByPath(App.appContext, uri, path)
        }
    }

    fun interface OnToggle {
        fun toggleSelected()
    }
}
