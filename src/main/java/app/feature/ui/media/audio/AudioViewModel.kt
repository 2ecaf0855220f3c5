/*
 * Lists audio entries from the device's external media store and deletes chosen ones, reporting
 * each stage through the holder returned by getData. loadAudios posts a loading status, then runs
 * the query inside launchIO, turns each cursor row into a SuperAudio and posts either success with
 * the list or error with an empty list. deleteAudios posts loading, removes each chosen entry,
 * then calls loadAudios again through onFinally, so the published list is rebuilt from the store
 * afterwards.
 */
package app.feature.ui.media.audio

import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import java.io.File
import java.util.Date
import ralritro.rlmkexe.PathRegistry
import ralritro.rlmkexe.SizeFormatter
import ralritro.rlmkexe.MediaFiles
import app.util.DateFormats
import app.main.ui.compress.image.BaseListViewModel
import app.core.ui.common.ViewStatus
import outside.trigger.core.StringDecoder

class AudioViewModel : BaseListViewModel<AudioViewModel.SuperAudio>() {

    /**
     * Carries one cursor row's values, with the selection flag kept by SelectedItem.
     */
    class SuperAudio(
        val id: Long,
        val title: String,
        val path: String,
        val size: Long,
        val dateAdded: Long,
        isSelectedState: Boolean = false
    ) : BaseListViewModel.SelectedItem(isSelectedState) {
        fun getSizeText(): String = SizeFormatter.formatSize(size)
        /**
         * dateAdded is multiplied by 1000 because Date takes milliseconds and the stored value is
         * treated as seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms.
         */
        fun getDateText(): String = DateFormats.formatDate(Date(dateAdded * 1000), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
    }

    fun loadAudios(context: Context) {
        getData().postValue(ViewStatus.loading())
        launchIO(
            block = {
                val list = mutableListOf<SuperAudio>()
                val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf<String>()
                val cursor = context.contentResolver.query(uri, projection, null, null, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                cursor?.let {
                    // getColumnIndexOrThrow throws IllegalArgumentException when a column is
                    // absent, which ends the block before any success status is posted.
                    while (it.moveToNext()) {
                        val id = it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        val title: String = it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        val path: String = it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        val size = it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        val date = it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        // skip missing files and excluded paths
                        if (File(path).exists() && !PathRegistry.paths.contains(path)) {
                            // Each new entry starts unselected, since isSelectedState defaults to
                            // false.
                            list.add(SuperAudio(id, title, path, size, date))
                        }
                    }
                    it.close()
                }
                getData().postValue(ViewStatus.success(list, null))
            },
            onError = { getData().postValue(ViewStatus.error(emptyList(), null)) }
        )
    }

    fun deleteAudios(activity: Activity, audios: List<SuperAudio>?) {
        // A null list returns before posting loading, so the current status stays unchanged.
        if (audios == null) return
        getData().postValue(ViewStatus.loading())
        launchIO(
            block = {
                audios.forEach { audio ->
                    MediaFiles.deleteEntry(
                        activity,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        audio.id.toString(),
                        audio.path
                    )
                }
            },
            onFinally = { loadAudios(activity) }
        )
    }
}
