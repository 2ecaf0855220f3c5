/*
 * Adds three components to Glide's registry at startup: a loader from AudioPath to Bitmap, an
 * encoder that writes Bitmaps, and a loader from PackageNameKey to Drawable. append puts them
 * after the components Glide already has, so for the same types the earlier ones are tried first.
 * applyOptions leaves Glide's defaults as they are.
 */
package audio.cover

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.icon.AppIconLoaderFactory
import app.icon.PackageNameKey
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.module.GlideModule

/**
 * Registers the audio cover loader and the PNG writer for its decoded covers, and the app icon
 * loader (an installed app's icon by its package name), with Glide;
 * declared in the manifest's meta-data, where Glide looks for modules when no generated
 * module is present.
 */
class AudioCoverModule : GlideModule {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        registry.append(AudioPath::class.java, Bitmap::class.java, AudioCoverLoaderFactory())
        registry.append(Bitmap::class.java, BitmapPngWriter())
        registry.append(PackageNameKey::class.java, Drawable::class.java, AppIconLoaderFactory(context))
    }
}
