/*
 * Glide model loader that accepts every AudioPath and returns it as the cache key alongside a
 * fresh AudioCoverFetcher for that path; the requested size and options are ignored.
 */
package audio.cover

import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader

class AudioCoverLoader :
    ModelLoader<AudioPath, Bitmap> {
    override fun buildLoadData(
        model: AudioPath,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Bitmap> {
        return ModelLoader.LoadData(model, AudioCoverFetcher(model))
    }

    override fun handles(model: AudioPath): Boolean = true
}
