package app.feature.ui.media.audio

import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import java.io.File
import java.util.Date
import common.util.ExcludedPathStore
import common.util.FileSizeUtils
import common.util.MediaStoreUtils
import common.util.TimeFormatUtils
import base.ext.coroutine.viewmodel.launchIO
import app.core.ui.common.ViewStatus
import outside.trigger.core.StringDecoder

class AudioViewModel : SelectableViewModel<AudioViewModel.SuperAudio>() {

    class SuperAudio(
        val id: Long,
        val title: String,
        val path: String,
        val size: Long,
        val dateAdded: Long,
        isSelectedState: Boolean = false
    ) : SelectableViewModel.SelectedItem(isSelectedState) {
        fun getSizeText(): String = FileSizeUtils.formatSize(size)
        fun getDateText(): String = TimeFormatUtils.formatDate(Date(dateAdded * 1000), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
    }

    fun loadAudios(context: Context) {
        data.postValue(ViewStatus.loading())
        launchIO(
            success = {
                val list = mutableListOf<SuperAudio>()
                val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                val projection = arrayOf<String>()
                val cursor = context.contentResolver.query(uri, projection, null, null, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                cursor?.let {
                    while (it.moveToNext()) {
                        val id = it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        val title: String = it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        val path: String = it.getString(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        val size = it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        val date = it.getLong(it.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        // skip missing files and excluded paths
                        if (File(path).exists() && !ExcludedPathStore.getPaths().contains(path)) {
                            list.add(SuperAudio(id, title, path, size, date))
                        }
                    }
                    it.close()
                }
                data.postValue(ViewStatus.success(list, null))
            },
            fail = { data.postValue(ViewStatus.failure(null, null)) }
        )
    }

    fun deleteAudios(activity: Activity, audios: List<SuperAudio>?) {
        if (audios == null) return
        data.postValue(ViewStatus.loading())
        launchIO(
            success = {
                audios.forEach { audio ->
                    MediaStoreUtils.deleteEntry(
                        activity,
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        audio.id.toString(),
                        audio.path
                    )
                }
            },
            completed = { loadAudios(activity) }
        )
    }
}
