/*
 * Gives Glide a new AudioCoverLoader on each build call; no context or other loaders are needed,
 * so teardown does nothing.
 */
package audio.cover

import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class AudioCoverLoaderFactory : ModelLoaderFactory<AudioPath, Bitmap> {
    override fun build(
        multiFactory: MultiModelLoaderFactory
    ): ModelLoader<AudioPath, Bitmap> {
        return AudioCoverLoader()
    }

    override fun teardown() {
    }
}
