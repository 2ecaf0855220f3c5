/*
 * Creates AppIconLoader instances for Glide, giving each one the application context of the
 * supplied context rather than that context itself; teardown has nothing to release.
 */
package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

class AppIconLoaderFactory(
    private val context: Context
) : ModelLoaderFactory<PackageNameKey, Drawable> {
    override fun build(
        multiFactory: MultiModelLoaderFactory
    ): ModelLoader<PackageNameKey, Drawable> {
        val applicationContext = context.applicationContext
        return AppIconLoader(applicationContext)
    }

    override fun teardown() {
    }
}
