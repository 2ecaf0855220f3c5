/*
 * Reads boolean flags from a preferences file of its own; nothing here writes to it.
 */
package app.core.data.config.store.`val`

import android.content.Context
import core.app.App

// The splash's settings: its own SharedPreferences file
object ConfigStore {
    private val prefs get() = App.appContext.getSharedPreferences("config_store", Context.MODE_PRIVATE)

    /**
     * Returns default when the key is absent.
     */
    fun get(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
}
