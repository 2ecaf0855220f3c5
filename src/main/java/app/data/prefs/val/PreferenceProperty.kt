/*
 * A property delegate that maps a Kotlin property onto one settings key.
 */
package app.data.prefs.`val`

import app.client.ui.views.callbacks.`val`.PrefsHelper
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// A property kept in the settings store under the given key
class PreferenceProperty<T>(private val key: String, private val default: T) : ReadWriteProperty<Any, T> {
    /**
     * Reads the store on every access, typed by the default; nothing is cached.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = PrefsHelper.get(key, default)

    /**
     * Writes through PrefsHelper.put, which stores by the value's runtime type.
     */
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = PrefsHelper.put(key, value)
}
