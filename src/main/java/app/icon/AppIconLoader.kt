/*
 * Glide model loader that accepts every PackageNameKey and pairs it, as the cache key, with a new
 * AppIconFetcher holding this loader's context; width, height and options are not used.
 */
package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader

class AppIconLoader(
    private val context: Context
) : ModelLoader<PackageNameKey, Drawable> {
    override fun buildLoadData(
        model: PackageNameKey,
        width: Int,
        height: Int,
        options: Options
    ): ModelLoader.LoadData<Drawable> {
        return ModelLoader.LoadData(model, AppIconFetcher(context, model))
    }

    override fun handles(model: PackageNameKey): Boolean = true
}
