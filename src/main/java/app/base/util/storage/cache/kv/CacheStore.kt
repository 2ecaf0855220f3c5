/*
 * A key-value cache of config strings, kept apart from the settings store (PrefsHelper).
 */
package app.base.util.storage.cache.kv

import android.content.Context
import core.app.App

// The config cache: its own SharedPreferences file
object CacheStore {
    private val prefs get() = App.appContext.getSharedPreferences("cache_store", Context.MODE_PRIVATE)

    /**
     * Returns default when the key is absent.
     */
    fun getString(key: String, default: String): String? = prefs.getString(key, default)

    /**
     * apply writes to disk in the background, but later reads already see the new value.
     */
    fun put(key: String, value: String) = prefs.edit().putString(key, value).apply()
}
