/*
 * Loads images from the shared external image collection, groups visually similar ones into
 * sections and deletes chosen entries. getData queries the media store and keeps the usable rows.
 * It then computes colour statistics for each row in parallel child coroutines and waits for them
 * all. Next it sorts the rows by meanGrey, walks the sorted list once to build
 * header-plus-children groups, and posts the flat list to dataLiveData. RepeatItem serves as both
 * section header and image row: a header owns its children, and each row points back to its header
 * through parent.
 */
package feature.gallery.clean.repeat.model

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.util.Size
import androidx.lifecycle.MutableLiveData
import app.core.base.viewmodel.LaunchViewModel
import core.app.App
import core.common.DuplicateDetector
import ralritro.rlmkexe.MediaFiles
import ralritro.rlmkexe.MediaItem
import ralritro.rlmkexe.PathRegistry
import ralritro.rlmkexe.TextDecryptor
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.entity.SectionEntity
import outside.trigger.core.StringDecoder
import app.sdk.ads.core.common.util.Logger
import turbo.aka.megatron.R

class RepeatViewModel : LaunchViewModel() {

    val deleteRequestCode = 256
    private val tag = StringDecoder.decodeString(
        byteArrayOf(),
        byteArrayOf()
    )

    /**
     * Reports false at once for a null or empty list. Otherwise it deletes each item's entry by
     * media id and path inside launch, then reports true after a 100 ms pause. If the block
     * throws, the error handler logs the error and reports false.
     */
    fun delete(activity: Activity, list: List<RepeatItem>?, onResult: (Boolean) -> Unit) {
        val context = activity.application

        if (list.isNullOrEmpty()) {
            onResult(false)
            return
        }

        launch({
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            list.forEach { item ->
                MediaFiles.deleteEntry(context, collection, item.mediaId.toString(), item.path)
            }
            delay(100)
            onResult(true)
        }, onError = {
            it.printStackTrace()
            log("delete error:" + it.message)
            onResult(false)
        })
    }

    /**
     * Filled by getData with postValue, so it can be set from the background coroutine.
     */
    val dataLiveData by lazy {
        MutableLiveData<List<RepeatItem>>()
    }

    fun getData(context: Context) {
        val appContext = context.applicationContext
        launch({
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val resolver = appContext.contentResolver
            val cursor = resolver.query(
                collection, arrayOf(), null, null, StringDecoder.decodeString(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            val items = mutableListOf<RepeatItem>()
            cursor?.let {
                while (it.moveToNext()) {
                    val id =
                        it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    val path =
                        it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    val width =
                        it.getInt(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    val height =
                        it.getInt(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    // Rows whose file is missing on disk or whose path is in PathRegistry.paths
                    // are skipped before any colour work.
                    if (File(path).exists() && !PathRegistry.paths.contains(path)) {
                        items.add(RepeatItem(id, path, width, height, checkedByDefault))
                    }
                }
                it.close()
            }

            // One child coroutine per item computes its colour stats, and a failure is only
            // printed, so it does not stop the other items. Every job is joined before sorting,
            // because the sort and the duplicate checks read those stats.
            val jobs = mutableListOf<Job>()
            items.forEach {
                jobs += launch {
                    runCatching {
                        DuplicateDetector.extractColorStats(appContext, it)
                    }.exceptionOrNull()?.printStackTrace()
                }
            }
            jobs.forEach {
                if (it.isActive) {
                    it.join()
                }
            }

            // Sorting by mean grey places similar images next to each other, so the grouping pass
            // compares each item only with the one before it.
            items.sortBy { it.meanGrey }
            // Consecutive duplicates are grouped under a header item; groups with fewer than two entries are dropped
            var curHeader = RepeatItem(0, "", 0, 0)
            curHeader.header = true
            val newItems = mutableListOf<RepeatItem>().apply {
                add(curHeader)
            }

            items.forEach {
                // An item joins the current group when it is the first after a header or matches
                // the last added item. A group is therefore a chain of pairwise matches, not
                // everything matched against the first. Example: meanGrey 10, 11, 30, where 10
                // matches 11 but 11 does not match 30, gives the group [10, 11] and starts a new
                // group at 30.
                if (newItems.last().header || DuplicateDetector.isDuplicate(newItems.last(), it)) {
                    newItems.add(it)
                    curHeader.children.add(it)
                } else {
                    // A closed group with fewer than two children holds a lone image, so the group
                    // and its header are removed. Otherwise its first child is marked kept and,
                    // when checkedByDefault is set, unchecked, so the default selection leaves one
                    // copy.
                    if (curHeader.children.size < 2) {
                        newItems.removeAll(curHeader.children)
                        newItems.remove(curHeader)
                    } else {
                        curHeader.children[0].let { first ->
                            first.kept = true
                            if (checkedByDefault) {
                                first.checked = false
                            }
                        }
                    }
                    curHeader = RepeatItem(0L, "", 0, 0)
                    curHeader.header = true
                    newItems.add(curHeader)

                    newItems.add(it)
                    curHeader.children.add(it)
                }
                // parent is set for every item, including items whose group is later dropped.
                it.parent = curHeader
            }

            // The loop never closes the last group, so it gets the same check here. With no items,
            // the initial header has no children and is removed, and an empty list is posted.
            if (curHeader.children.size < 2) {
                newItems.removeAll(curHeader.children)
                newItems.remove(curHeader)
            } else {
                curHeader.children[0].let { first ->
                    first.kept = true
                    if (checkedByDefault) {
                        first.checked = false
                    }
                }
            }
            dataLiveData.postValue(newItems)

        }, onError = {
        })
    }

    private val checkedByDefault = true


    /**
     * A header has mediaId 0, an empty path and zero dimensions, and uses only children. An image
     * row uses the colour fields and parent.
     */
    class RepeatItem(
        val mediaId: Long,
        override val path: String,
        val width: Int,
        val height: Int,
        var checked: Boolean = false
    ) : SectionEntity, MediaItem {
        override var greyGrid: IntArray? = null
        override var meanGrey: Double = 0.0
        override var ratio: Double = 0.0

        override val uri: Uri
            get() = Uri.withAppendedPath(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                mediaId.toString()
            )
        /**
         * Fits the image to 64 px on its longer side, keeping the aspect ratio. For example,
         * 4000x3000 gives 64x48 and 1000x3000 gives 21x64. Null if either dimension is 0.
         */
        override val size: Size?
            get() = if (width != 0 && height != 0) {
                when {
                    width >= height -> Size(
                        64, (height * 64f / width).toInt()
                    )

                    else -> Size(
                        (width * 64f / height).toInt(), 64
                    )
                }
            } else null

        var header: Boolean = false
        override val isHeader get() = header
        val children by lazy {
            mutableListOf<RepeatItem>()
        }
        var kept: Boolean = false

        var parent: RepeatItem? = null

        /**
         * True when every child is checked, which includes having no children, so it is always
         * true for image rows.
         */
        fun allChecked(): Boolean {
            children.forEach {
                if (it.checked.not()) return false
            }

            return true
        }

        /**
         * Flipping a header pushes its new state to all its children. Flipping a row changes only
         * that row and leaves its header's flag as it was.
         */
        fun toggleChecked() {
            checked = checked.not()
            when {
                header -> children.forEach {
                    it.checked = checked
                }
            }
        }
    }

    private fun log(
        text: String
    ) {
        Logger.logD(
            TextDecryptor.decrypt(App.appContext.getString(R.string.sfwtamo2slkijc)) + " " + tag
        , text)
    }


    /**
     * Returns the class's simple name written twice, or the empty name unchanged.
     */
    fun repeatedClassName(): String {
        repeatedSimpleName()
        val className = javaClass.simpleName
        return if (className.isEmpty()) className else className + className
    }

    private fun idleLoop() {
        for (longIdx in 0 until 16) {
        }
        ;
    }

    private fun repeatedSimpleName(): String {
        val className = javaClass.simpleName
        return if (className.isEmpty()) className else className + className
    }
}
