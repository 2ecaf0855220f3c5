/*
 * Supplies Glide with an installed app's launcher icon for a PackageNameKey, looking it up through
 * the package manager on an IO-dispatcher coroutine and reporting through the Glide data callback.
 * The loaded Drawable is kept in a field, so a second loadData on the same fetcher hands it back
 * without a new lookup. cancel stops the coroutine started by loadData, and cleanup detaches the
 * held icon's callback.
 */
package app.icon

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AppIconFetcher(
    private val context: Context,
    private val model: PackageNameKey
) : DataFetcher<Drawable> {

    private var job: Job? = null
    /**
     * Set by the coroutine in loadData; once non-null, later loadData calls answer from it
     * directly.
     */
    private var icon: Drawable? = null

    override fun cancel() {
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }

    override fun loadData(
        priority: Priority,
        callback: DataFetcher.DataCallback<in Drawable>
    ) {
        try {
            icon?.let {
                callback.onDataReady(it)
                return
            }
            // The lookup runs off the calling thread, and the Job is stored so cancel can stop it.
            job = CoroutineScope(Dispatchers.IO).launch {
                try {
                    val packageInfo = context.packageManager
                        .getPackageInfo(model.packageName, 0)
                    icon = packageInfo.applicationInfo.loadIcon(context.packageManager)
                    icon?.let {
                        callback.onDataReady(it)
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

    override fun getDataClass(): Class<Drawable> {
        return Drawable::class.java
    }

    override fun cleanup() {
        icon?.callback = null
    }

    override fun getDataSource(): DataSource {
        return DataSource.REMOTE
    }
}
