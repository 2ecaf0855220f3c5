/*
 * Loads the picture embedded in an audio file as a Bitmap for Glide. loadData reads the file at
 * the model's sourcePath with MediaMetadataRetriever on an IO-dispatcher coroutine, decodes the
 * embedded bytes and passes the result to the data callback. The decoded Bitmap is kept, so a
 * repeat loadData on the same fetcher returns it at once. cancel stops the coroutine, and cleanup
 * drops the kept Bitmap so the next load reads the file again.
 */
package audio.cover

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AudioCoverFetcher(
    private val model: AudioPath
) : DataFetcher<Bitmap> {

    private var job: Job? = null
    private var bitmap: Bitmap? = null

    override fun cancel() {
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in Bitmap>
    ) {
        try {
            bitmap?.let {
                callback.onDataReady(it)
                return
            }
            job = CoroutineScope(Dispatchers.IO).launch {
                try {
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    // The retriever is released in finally whether setDataSource or the picture
                    // read throws, and always before decoding starts.
                    val data = try {
                        mediaMetadataRetriever.setDataSource(model.sourcePath)
                        mediaMetadataRetriever.embeddedPicture
                    } finally {
                        mediaMetadataRetriever.release()
                    }
                    // A file with no embedded picture yields null here, which fails the load with
                    // a "no data" exception.
                    data?.let {
                        this@AudioCoverFetcher.bitmap =
                            BitmapFactory.decodeByteArray(it, 0, it.size)
                        callback.onDataReady(this@AudioCoverFetcher.bitmap)
                    } ?: kotlin.run {
                        callback.onLoadFailed(Exception("no data"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback.onLoadFailed(e)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onLoadFailed(e)
        }
    }

    override fun getDataClass(): Class<Bitmap> {
        return Bitmap::class.java
    }

    override fun cleanup() {
        bitmap = null
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }
}
