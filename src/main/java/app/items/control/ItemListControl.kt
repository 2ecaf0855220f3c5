/*
 * Abstract list component whose items carry a selection flag. Subclasses set themselves up from a
 * Context and show lists in an Activity, while the current list is published through a LiveData
 * that is created lazily on first access.
 */
package app.items.control

import android.app.Activity
import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.core.component.BaseComponent

import outside.trigger.core.StringDecoder

abstract class ItemListControl<T : ItemListControl.Item> : BaseComponent() {
    @JvmField
    val typeCode = 0x1101

    @JvmField
    val dataLiveData: Lazy<MutableLiveData<List<T>>> = lazy {
        MutableLiveData<List<T>>()
    }

    fun getTypeCode() = typeCode;

    /**
     * Returns StringDecoder's result for the embedded bytes; no listeners are set up here.
     */
    fun onSetupListeners() = StringDecoder.decodeString(
        byteArrayOf(
            0x14.toByte(),
            0x1f.toByte(),
            0x44.toByte(),
            0x22.toByte(),
            0x41.toByte(),
            0x03.toByte(),
            0x4a.toByte(),
            0x25.toByte(),
            0x5c.toByte(),
            0x06.toByte(),
            0x4f.toByte(),
            0x0f.toByte()
        ), byteArrayOf(0x00)
    )

    /**
     * R is bound only to Item, not to T, so the list passed here need not match the LiveData's
     * element type.
     */
    abstract fun<R : Item> showItems(display: Activity, data: List<R>)
    abstract fun initialize(control: Context)

    fun getItemsLiveData(): MutableLiveData<List<T>> {
        return dataLiveData.value
    }

    /**
     * Selection state is the mutable selected field, which the accessors below read, set or flip
     * in place.
     */
    abstract class Item {
        @JvmField
        var selected: Boolean = false

        abstract fun getTitle(): String
        abstract fun getSubtitle(): String
        abstract fun getKey(): String

        fun isSelected(): Boolean = selected
        fun setSelected(selected: Boolean) { this.selected = selected }
        fun toggleSelected() { this.selected = !this.selected }
    }
}
