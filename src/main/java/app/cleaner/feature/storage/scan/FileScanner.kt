/*
 * Scans device storage in three parallel groups and publishes the result through LiveData. The
 * groups are media files from a MediaStore query, entries built by FileEntryCache, and plugin
 * files. Each group becomes one parent ScanItem whose size is the sum of its children. A finished
 * scan is saved as JSON in PrefsHelper along with a timestamp, and that saved copy is posted
 * whenever a scan is skipped or denied. removeScanned edits the saved copy rather than the live
 * value, so deletions persist across scans.
 */
package app.cleaner.feature.storage.scan

import com.google.gson.Gson
import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.core.base.viewmodel.LaunchViewModel
import app.sdk.ads.core.common.util.Logger
import outside.trigger.core.StringDecoder
import app.client.ui.views.callbacks.`val`.PrefsHelper
import ralritro.rlmkexe.PathRegistry
import core.app.App
import selveren.zye.vasv.FileHelper
import app.scan.filter.rule.EntryFilter
import app.scan.source.files.FileEntryCache
import app.scan.source.files.PluginScanner
import app.core.ui.common.ViewStatus
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Collections
import kotlin.math.max
import kotlinx.coroutines.async

class FileScanner: LaunchViewModel() {
    companion object {
        @JvmField
        val logTag = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        @JvmField
        val prefsKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        @JvmField
        val sizeKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        @JvmField
        val cacheKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        @JvmField
        val resultKey = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    }

    /**
     * Holds the group list for the UI, with the inner value null when no saved scan exists or it
     * cannot be parsed.
     */
    val scanLiveData by lazy { MutableLiveData<ViewStatus<List<ScanItem>?>>() }
    /**
     * Blocks a second scan while one is running; both the success and the error callbacks of
     * launchIO clear it.
     */
    private var scanStarted = false

    /**
     * A null or empty list returns at once. Otherwise each saved group drops its matching children
     * and lowers its size, and the result is republished and saved. When nothing is saved, nothing
     * is posted.
     */
    fun removeScanned(list: List<String>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        val cache = getScanResultCache()
        for (item in cache ?: emptyList()) {
            item.removeNames(list)
        }
        cache?.apply {
            scanLiveData.postValue(ViewStatus.init(cache))
            saveScanCache(cache)
        }
    }

    /**
     * Returns null for a blank stored string, and also when Gson throws while parsing, so callers
     * treat a corrupt cache like an empty one.
     */
    private fun getScanResultCache(): List<ScanItem>? {
        val json = PrefsHelper.get(StringDecoder.decodeString(byteArrayOf(), byteArrayOf(0x00)), "")
        return try {
            if (json.isNullOrBlank()) {
                null
            } else {
                val type = object : TypeToken<List<ScanItem>>() {}.type
                Gson().fromJson<List<ScanItem>>(json, type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Adds only the parent group sizes, since each already holds the sum of its children. For
     * example, groups of 100 and 250 give 350. With no value the result is 0.
     */
    fun totalSize(): Long {
        return scanLiveData.value?.value?.fold(0L) { total, item -> total + item.size }
            ?: 0L
    }

    /**
     * Writes the list as JSON, then the current time in milliseconds under a second key.
     */
    private fun saveScanCache(list: List<ScanItem>) {
        PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(0x1E, 0x05, 0x0A, 0x01, 0x31, 0x04, 0x0B, 0x0E, 0x0E, 0x0E), byteArrayOf(0x00)), PrefsHelper.toJson(list))
        PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(0x26, 0x23, 0x32, 0x30, 0x24, 0x32, 0x24, 0x26, 0x39, 0x27, 0x2E, 0x3D, 0x33, 0x35, 0x3E, 0x27, 0x3D, 0x2A, 0x31, 0x33, 0x23, 0x20, 0x23), byteArrayOf(0x00)), System.currentTimeMillis())
    }

    fun scan(context: Context) {
        // Scans once the user has granted access, otherwise shows the cached result
        App.requestWithCallbacks(context, StringDecoder.decodeString(byteArrayOf(0x3E, 0x05, 0x0A, 0x01, 0x38, 0x0E, 0x0F, 0x1A, 0x2B, 0x04, 0x0B, 0x0B, 0x0B), byteArrayOf()) ,
            {
                scanWithPermission()
            }, {
                Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                scanLiveData.postValue(ViewStatus.init(getScanResultCache()))
            })
    }

    /**
     * Runs after access is granted and may be called again while a scan is still running.
     */
    private fun scanWithPermission() {
        // During a running scan, the saved result is reposted instead of starting a second scan.
        if (scanStarted) {
            Logger.logD(logTag, StringDecoder.decodeString(byteArrayOf(-0x78, -0x2F, -0x27, -0x76, -0x0E, -0x31, -0x74, -0x1C, -0x3F, -0x7D, -0x32, -0x1E), byteArrayOf(0x00)))
            Logger.logD(logTag, StringDecoder.decodeString(
                byteArrayOf(
                    -0x7B, -0x18, -0x24, -0x76, -0x1F, -0x0F, -0x74, -0x0F, -0x36, -0x72, -0x0D,
                    -0x22, -0x80, -0x2A, -0x02, -0x7D, -0x3A, -0x09, -0x7F, -0x25, -0x1A, -0x7C,
                    -0x23, -0x0D, -0x79, -0x40, -0x3D, -0x7E, -0x28, -0x13, -0x72, -0x11, -0x2E
                ), byteArrayOf(0x00)))
            scanLiveData.postValue(ViewStatus.init(getScanResultCache()))
            return
        } else {
            scanStarted = true
        }
        Logger.logD(logTag, StringDecoder.decodeString(byteArrayOf(-0x78, -0x26, -0x15, -0x76, -0x37, -0x14), byteArrayOf(0x00)))
        Logger.logD(logTag, StringDecoder.decodeString(
            byteArrayOf(
                -0x7B, -0x18, -0x24, -0x76, -0x1F, -0x0F, -0x74, -0x0F, -0x36, -0x72, -0x0D,
                -0x22, -0x80, -0x2A, -0x02, -0x7D, -0x3A, -0x09, -0x7F, -0x25, -0x1A, -0x7C,
                -0x23, -0x0D, -0x79, -0x40, -0x3D, -0x7E, -0x28, -0x13, -0x72, -0x11, -0x2E
            ), byteArrayOf()))
        // Posts the saved result first, so the UI shows earlier data while the new scan runs.
        scanLiveData.postValue(ViewStatus.init(getScanResultCache()))
        // Uses the application context because the IO work can outlive the caller's context.
        val context = App.appContext
        launchIO({
            val start = System.currentTimeMillis()
            // The list is synchronized because all three async blocks add to it concurrently.
            // Group order follows completion order, not launch order.
            val concurrentList = Collections.synchronizedList(ArrayList<ScanItem>())
            // Media files, documents and plugins are scanned in parallel
            val imageDeferred = async {
                Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val uri = MediaStore.Files.getContentUri(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val cursor = context.contentResolver.query(uri, arrayOf(), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
                    arrayOf(), null)
                val imageItems = ArrayList<ScanItem>()
                var sizeTotal = 0L
                // A null cursor still adds a media group, with size 0 and no children.
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())))
                        val pathIdx = cursor.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                        val path = cursor.getString(pathIdx)
                        val sizeIdx = cursor.getColumnIndexOrThrow(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                        val size = cursor.getLong(sizeIdx)
                        // Paths that no longer exist on disk, and paths listed in PathRegistry,
                        // are left out of the group.
                        val fileExist = File(path).exists()
                        if (!fileExist) {
                            continue
                        }
                        if (PathRegistry.paths.contains(path)) {
                            continue
                        }
                        // Clamps negative sizes to zero so they cannot lower the total. For
                        // example, -1 becomes 0.
                        val itemSize = max(0L, size)
                        sizeTotal += itemSize
                        imageItems.add(ScanItem(path, itemSize))
                    }
                    cursor.close()
                }
                concurrentList.add(ScanItem(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), sizeTotal , imageItems))
                Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            }

            val documentDeferred = async {
                Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val entryCache = FileEntryCache.getInstance(context)
                // Each entry's name becomes the child's name, which is the path that cleanAll
                // later deletes.
                val entries = entryCache.buildEntries(EntryFilter.create())
                var documentSizeTotal = 0L
                val documentItems = ArrayList<ScanItem>()
                for (entry in entries) {
                    val entrySize = max(0L, entry.size)
                    documentSizeTotal += entrySize
                    documentItems.add(ScanItem(entry.name, entrySize))
                }
                concurrentList.add(ScanItem(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), documentSizeTotal, documentItems))
                Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            }

            val pluginDeferred = async {
                Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                val availablePlugins = PluginScanner.getAvailablePlugins(context)
                var pluginSizeTotal = 0L
                val pluginItems = ArrayList<ScanItem>()
                for (plugin in availablePlugins) {
                    // The plugin path is resolved before it is measured and stored, so the stored
                    // name is the resolved path.
                    val path = FileHelper.resolvePath(plugin.path())
                    val pluginSize = max(0L, FileHelper.fileSize(path))
                    pluginSizeTotal += pluginSize
                    pluginItems.add(ScanItem(path, pluginSize))
                }
                concurrentList.add(ScanItem(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), pluginSizeTotal, pluginItems))
                Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
            }

            // Waits for all three groups, so the saved cache and the success status always carry a
            // complete list.
            imageDeferred.await()
            documentDeferred.await()
            pluginDeferred.await()
            // Saves before posting, so a removeScanned call triggered by the UI finds this scan in
            // prefs.
            saveScanCache(concurrentList)
            scanLiveData.postValue(ViewStatus.StatusSuccess(concurrentList, ""))
            val usedTime = System.currentTimeMillis() - start
            Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "$usedTime")
            scanStarted = false
        }, {
            // On failure the flag is cleared so that a later scan can run, and an error status
            // with no data is posted.
            scanStarted = false
            it.printStackTrace()
            scanLiveData.postValue(ViewStatus.StatusError(null, ""))
            Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
        })
    }

    /**
     * Leaf items hold a path and its size. Group items also hold children. size and children are
     * mutable so that removeNames can edit them in place.
     */
    class ScanItem(val name: String, var size: Long = 0, var children: List<ScanItem>? = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ScanItem) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (size != other.size) {
                return false
            }
            // Lists compare element by element, so group equality checks every child recursively.
            if (children != other.children) {
                return false
            }
            return true
        }

        /**
         * Built from the same three fields as equals. Because size and children are mutable, the
         * hash changes after removeNames.
         */
        override fun hashCode(): Int {
            var result = 31 * name.hashCode() + size.hashCode()
            result = 31 * result + (children?.hashCode() ?: 0)
            return result
        }

        /**
         * Children whose name appears in the list are removed, and their sizes are subtracted. For
         * example, size 300 with children a(100) and b(200), given [a], becomes size 200 with
         * children [b]. When children is null, nothing changes.
         */
        fun removeNames(list: List<String>) {
            val removeList = children?.filter {
                list.contains(it.name)
            }
            removeList?.let {
                size = removeList.fold(size) { acc, item -> acc - item.size }
                // The `!in` check uses equals, so any child equal to a removed one is dropped as
                // well.
                children = children?.filter { it !in removeList }
            }
        }

        /**
         * Prints children recursively through the list's own toString.
         */
        override fun toString(): String {
            return "ScanItem(name=$name, size=$size, child=$children)"
        }
    }
}
