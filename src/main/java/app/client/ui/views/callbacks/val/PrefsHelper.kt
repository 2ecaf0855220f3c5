/*
 * Reads and writes app settings, choosing the typed SharedPreferences call from each value's
 * runtime type; PreferenceProperty and LocaleActivity both go through it.
 */
package app.client.ui.views.callbacks.`val`

import android.content.Context
import com.google.gson.Gson
import core.app.App

// The app's settings store: one SharedPreferences file, values typed by their default
object PrefsHelper {
    // the app object's file (the framework keeps one instance per name)
    private val prefs get() = App.appContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    /**
     * The default's type picks the getter: get("n", 0) reads an Int. A null default falls to
     * getString, so a missing key returns null. Because the cast is unchecked, a wrong T fails
     * only where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is Float -> prefs.getFloat(key, default)
        else -> prefs.getString(key, default as String?)
    } as T

    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        // Same dispatch as get. Any other type, such as a Double, is stored as its toString, and a
        // null value clears the key.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    /**
     * Serializes with a new Gson on every call.
     */
    fun toJson(value: Any?): String = Gson().toJson(value)
}
