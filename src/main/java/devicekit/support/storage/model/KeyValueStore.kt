/*
 * Reads strings and Gson-parsed objects from one private preferences file, which is reopened from
 * the app context on each access.
 */
package devicekit.support.storage.model

import android.content.Context
import com.google.gson.Gson
import core.app.App

// The tracking payload's stored values: its own SharedPreferences file, an object kept as JSON
object KeyValueStore {
    private val prefs get() = App.appContext.getSharedPreferences("key_value_store", Context.MODE_PRIVATE)

    fun getString(key: String, default: String): String? = prefs.getString(key, default)

    /**
     * A missing key hands fromJson a null string, and Gson then returns null.
     */
    fun <T> getParcelable(key: String, type: Class<T>): T? = Gson().fromJson(prefs.getString(key, null), type)
}
