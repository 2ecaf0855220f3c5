package audio.cover

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AudioCoverModuleTest {
    @Test
    fun glideLoadsAudioPathsThroughTheCoverLoaderAndCachesCoversAsPng() {
        val registry = Glide.get(ApplicationProvider.getApplicationContext()).registry
        val loaders = registry.getModelLoaders(AudioPath("/sdcard/Music/song.mp3"))
        assertTrue(loaders.single() is AudioCoverLoader)
        assertTrue(registry.getSourceEncoder(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)) is BitmapPngWriter)
    }
}
