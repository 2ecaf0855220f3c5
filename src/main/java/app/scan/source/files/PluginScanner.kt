/*
 * getAvailablePlugins ignores its context and always returns an empty list, so callers loop over
 * nothing.
 */
package app.scan.source.files

import android.content.Context

// The scan plugins, each naming a storage path; the code ships no plugin, so none is available
object PluginScanner {
    class Plugin(private val path: String) {
        fun path(): String = path
    }

    @JvmStatic
    fun getAvailablePlugins(context: Context): List<Plugin> = emptyList()
}
