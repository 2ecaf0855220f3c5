/*
 * Loads video entries from the external MediaStore collection in a launched task and keeps those
 * whose file exists on disk and whose path PathRegistry.paths does not contain. Loading, success
 * and error states are posted through the shared LiveData. Deleting removes each chosen entry and
 * then reloads in the finally step, so the list refreshes even when a deletion throws.
 */
package app.main.ui.compress.image

import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import java.io.File
import ralritro.rlmkexe.MediaFiles
import ralritro.rlmkexe.PathRegistry
import app.core.ui.common.ViewStatus
import outside.trigger.core.StringDecoder

class VideoListViewModel : BaseListViewModel<VideoListViewModel.SuperVideo>() {
    class SuperVideo(val mediaId: Long, val path: String, selected: Boolean = false
    ) : SelectedItem(selected)
    fun deleteVideos(activity: Activity, superVideos: List<SuperVideo>?) {
        /**
         * A null list does nothing: no loading status is posted and no reload runs.
         */
        if (superVideos != null) {
            getData().postValue(ViewStatus.loading())
            launch({
                val mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                for (superVideo in superVideos) {
                    MediaFiles.deleteEntry(activity, mediaUri, superVideo.mediaId.toString(), superVideo.path)
                }
            }, onFinally = { loadVideos(activity) })
        }
    }

    fun loadVideos(context: Context) {
        getData().postValue(ViewStatus.loading())
        launch({
            val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            // The projection, column names and sort order are StringDecoder results. If the cursor
            // is null, the loop is skipped and an empty list is posted as success.
            val cursor = context.contentResolver.query(collection, arrayOf(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            ), null, null, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            val filterList = ArrayList<SuperVideo>()
            cursor?.let {
                // populate runs once before the loop, ahead of every paths check.
                PathRegistry.populate()
                MediaFiles.logDebug(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                while (it.moveToNext()) {
                    // An exception here, such as a missing column from getColumnIndexOrThrow, goes
                    // to the error handler, which posts an empty list.
                    val path: String = it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    val mediaId = it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                    var res = ""
                    // For example, a row whose file is gone, or whose path is registered, is only
                    // logged, without the " added" suffix.
                    if (File(path).exists() && !PathRegistry.paths.contains(path)) {
                        filterList.add(SuperVideo(mediaId, path))
                        res = " added"
                    }
                    MediaFiles.logDebug(path + res)
                }
                MediaFiles.logDebug(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                it.close()
            }
            getData().postValue(ViewStatus.success(filterList, null))
        }, { e ->
            getData().postValue(ViewStatus.error(emptyList(), null))
        })
    }
}
