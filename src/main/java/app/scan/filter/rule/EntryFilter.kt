/*
 * accept is true only for existing regular files, so directories and missing paths are rejected.
 */
package app.scan.filter.rule

import java.io.File

// Which storage files the document scan takes; the code names no rule, so the created filter takes every file
class EntryFilter {
    fun accept(file: File): Boolean = file.isFile

    companion object {
        @JvmStatic
        fun create() = EntryFilter()
    }
}
