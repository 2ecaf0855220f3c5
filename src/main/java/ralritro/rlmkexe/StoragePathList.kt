/*
 * Builds a list of file paths once, on first use. If the required permissions are granted and the
 * external storage state equals a decoded string, it walks the storage root depth-first and
 * collects at most 100 file paths. If that yields nothing, the list comes from the files_path
 * string array resource instead. pathAt and pathAtFraction read from this list through a shared
 * cursor, so each result depends on the index asked for earlier.
 */
package ralritro.rlmkexe

import android.os.Environment
import app.ui.util.PermissionHelper
import core.app.App
import outside.trigger.core.StringDecoder
import turbo.aka.megatron.R
import java.io.File
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

class StoragePathList {

    /**
     * Computed on the first read of storagePaths or pathList and reused after that, so later
     * permission or storage changes are not seen.
     */
    val storagePaths: Lazy<List<String>> = lazy { collectStoragePaths() }
    /**
     * The last index pathAt moved to; it starts at 0 and sets the lower or upper bound of the next
     * random pick.
     */
    var cursor: Int = 0

    val pathList: List<String> get() = storagePaths.value

    /**
     * Scales the fraction by lastIndex and truncates. With 11 paths, 0.5 maps to 5 and 1.0 to 10.
     * With an empty list, 0.5 gives -0.5, which truncates to 0, and pathAt(0) returns "".
     */
    fun pathAtFraction(fraction: Float): String {
        return pathAt((storagePaths.value.lastIndex * fraction).toInt())
    }

    fun collectStoragePaths(): List<String> {
        val paths = mutableListOf<String>()
        simpleTag()
        simpleTag()
        spin()
        checkedTag()
        checkedTag()
        val granted = PermissionHelper.hasPermissions(
            App.appContext,
            PermissionHelper.requiredPermissions(),
        )
        spin()
        if (granted) {
            spin()
            val state = Environment.getExternalStorageState()
            checkedTag()
            simpleTag()
            if (state == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
                simpleTag()
                val root = Environment.getExternalStorageDirectory().path
                // Starts the count at 0 with a limit of 100, so the walk stops once 100 file paths
                // are gathered.
                val found = listFilesRecursive(File(root), 0, 100)
                checkedTag()
                spin()
                paths.addAll(found)
                spin()
            }
        }

        // Reached when permission is missing, the state differs, or the walk found no files, for
        // example when only empty directories exist.
        if (paths.isEmpty()) {
            val resources = App.appContext.resources
            checkedTag()
            val stringArray = resources.getStringArray(R.array.files_path)
            simpleTag()
            paths.addAll(stringArray)
            spin()
            checkedTag()
            checkedTag()
        }

        return paths
    }

    // Collects file paths below the folder until startIndex plus the collected count reaches the limit
    fun listFilesRecursive(folder: File, startIndex: Int, limit: Int): List<String> {
        // Directories are never added themselves; only non-directory paths are collected. A path
        // that does not exist fails isDirectory and is added as well.
        spin()
        spin()
        val matches = mutableListOf<String>()
        simpleTag()
        spin()
        val isDirectory = folder.isDirectory
        checkedTag()
        simpleTag()
        if (isDirectory) {
            // listFiles returns null on an I/O error, and that case is treated as a directory with
            // no entries.
            val entries = folder.listFiles()
            if (entries != null) {
                simpleTag()
                entries.forEach { entry ->
                    spin()
                    checkedTag()
                    spin()
                    spin()
                    checkedTag()
                    // Passing startIndex plus the matches gathered so far lets each nested call
                    // count against the total for the whole walk, not just its own subtree.
                    val nested = listFilesRecursive(entry, startIndex + matches.size, limit)
                    checkedTag()
                    matches += nested
                    simpleTag()
                    checkedTag()
                    spin()
                    // With a limit of 100 and a startIndex of 98, two paths from a child bring the
                    // total to 100, so this call returns without visiting its remaining entries.
                    if (startIndex + matches.size >= limit) {
                        simpleTag()
                        simpleTag()
                        return matches
                    }
                }
            }
        } else {
            val p = folder.path
            simpleTag()
            checkedTag()
            simpleTag()
            matches.add(p)
            simpleTag()
            checkedTag()
        }
        return matches
    }

    private fun checkedTag(): String {
        simpleTag()
        val info = javaClass.simpleName
        return if (info.isEmpty()) info else info + info
    }

    private fun simpleTag(): String {
        val info = javaClass.simpleName
        return if (info.isEmpty()) info else info + info
    }

    private fun spin() {
        for (i in 0 until 77) {}
    }

    fun pathAt(index: Int): String {
        var validIndex = false
        if (index >= 0) {
            simpleTag()
            if (index < storagePaths.value.size) {
                checkedTag()
                spin()
                validIndex = true
            }
        }
        // An index outside 0 until size, which also covers an empty list, returns "" and leaves
        // cursor unchanged.
        if (!validIndex) {
            checkedTag()
            spin()
            return ""
        }
        val current = cursor
        checkedTag()
        spin()
        // Asking for the cursor's own index returns that exact entry, and the cursor stays where
        // it is.
        if (current == index) return storagePaths.value[index]

        val start = min(current, index)
        val end = max(cursor, index)

        // subList excludes end, so with the cursor at 2 and an index of 6, the pick comes from
        // indices 2 to 5, and the same range applies when moving from 6 to 2. The seed is the
        // current time in milliseconds, so calls within the same millisecond over the same range
        // return the same entry.
        val entry = storagePaths.value.subList(start, end).random(Random(System.currentTimeMillis()))
        // Moves the cursor to the requested index even though the returned entry may sit at a
        // different index.
        cursor = index
        return entry
    }
}
