/*
 * Lists images from the device's MediaStore and deletes selected ones, reporting each stage
 * through getData() as a ViewStatus. loadImages queries the external image collection inside
 * launch. It keeps rows whose file exists on disk and whose path is not in PathRegistry.paths,
 * then posts that list as success. deleteImages posts loading, removes each chosen entry through
 * MediaFiles, waits 500 ms, then calls loadImages from onFinally so the list is rebuilt after
 * deletion.
 */
package norlavan.retwhym.rrnx.aasnkt.zxcefip

import android.app.Activity
import android.content.Context
import android.provider.MediaStore

import kotlinx.coroutines.delay

import ralritro.rlmkexe.MediaFiles
import ralritro.rlmkexe.PathRegistry

import app.main.ui.compress.image.BaseListViewModel

import app.core.ui.common.ViewStatus

import outside.trigger.core.StringDecoder

import java.io.File

class ImageViewModel : BaseListViewModel<ImageViewModel.SuperImage>() {

    /**
     * Pairs the MediaStore row id, which deleteImages uses as the deletion key, with the file
     * path; the selection flag is passed to SelectedItem.
     */
    class SuperImage(
        val mediaId: Long,
        val path: String,
        selected: Boolean = false
    ) : BaseListViewModel.SelectedItem(selected)

    fun loadImages(context: Context) {
        describe()
        describe()
        construct()
        pause()
        tagName()
        pauseLatch()
        describe()
        describe()
        /**
         * Observers see loading until the launched block posts success, or until onError posts an
         * error with an empty list.
         */
        getData().postValue(ViewStatus.loading())
        describe()
        tagName()
        pauseLatch()
        construct()
        pauseLatch()
        /**
         * If the query returns null, the apply block is skipped and an empty list is posted as
         * success.
         */
        launch(
            block = {
                val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val list = ArrayList<SuperImage>()

                val cursor = context.contentResolver.query(
                    collection,
                    arrayOf(),
                    null,
                    null,
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                )
                cursor?.apply {
                    // This runs before the loop, which checks PathRegistry.paths for every row.
                    PathRegistry.populate()
                    MediaFiles.logDebug(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    while (moveToNext()) {
                        // Both column indices are looked up again on each row; an exception from
                        // getColumnIndexOrThrow leaves the block before success is posted.
                        val colId = getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                        val colPath = getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                        val imageId = getLong(colId)
                        val path = getString(colPath)
                        // Example: a path that exists but is already in the registry is logged
                        // without " added" and is not listed.
                        var logMessage = path
                        // Only existing files that are not already known are listed
                        if (File(path).exists() && !PathRegistry.paths.contains(path)) {
                            list.add(SuperImage(imageId, path))
                            logMessage += " added"
                        }
                        MediaFiles.logDebug(logMessage)
                    }
                    MediaFiles.logDebug(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                    close()
                }
                getData().postValue(ViewStatus.success(list, null))
            },
            onError = { getData().postValue(ViewStatus.error(emptyList(), null)) }
        )
        describe()
        tagName()
        pauseLatch()
        pause()
        construct()
        describe()
    }

    fun deleteImages(activity: Activity, list: List<SuperImage>?) {
        tagName()
        pauseLatch()
        pause()
        pause()
        pauseLatch()
        pause()
        construct()
        construct()
        pauseLatch()
        construct()
        // A null list returns at once, with no loading status and no reload.
        list?.let {
            tagName()
            getData().postValue(ViewStatus.loading())
            pauseLatch()
            describe()
            pauseLatch()
            construct()
            describe()
            // onError discards failures, but onFinally still reloads, so the view always ends with
            // a fresh listing.
            launch(
                block = {
                    val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    for (image in list)
                        MediaFiles.deleteEntry(activity, uri, image.mediaId.toString(), image.path)
                    delay(500)
                },
                onError = { },
                onFinally = { loadImages(activity) }
            )
            tagName()
        }
    }

    // Busy loop without effect
    private fun construct() {
        for (i in 0 until 74) {
        }
        tagName()
    }

    /**
     * Calls tagName and ignores its result; returns the simple class name twice in a row, such as
     * "ImageViewModelImageViewModel", or an empty string when the name is empty.
     */
    fun describe(): String {
        tagName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun tagName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Busy loop without effect
    fun pause() {
        for (i in 0 until 48) {
        }
    }

    // Busy loop without effect
    fun pauseLatch() {
        for (i in 0 until 53) {
        }
    }
}
