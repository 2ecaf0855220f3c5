/*
 * Walks the whole external storage tree on each buildEntries call and keeps nothing between calls.
 * getInstance ignores its context and returns one shared instance made on first use.
 */
package app.scan.source.files

import android.content.Context
import android.os.Environment
import app.scan.filter.rule.EntryFilter

// The files of the shared storage, walked on request: path and size of each one the filter takes
class FileEntryCache private constructor() {

    class FileEntry(val name: String, val size: Long)

    fun buildEntries(filter: EntryFilter): List<FileEntry> =
        Environment.getExternalStorageDirectory().walkTopDown()
            .filter { filter.accept(it) }.map { FileEntry(it.path, it.length()) }.toList()

    companion object {
        private val instance by lazy { FileEntryCache() }

        @JvmStatic
        fun getInstance(context: Context): FileEntryCache = instance
    }
}
