/*
 * Holds ten UTM referrer strings, each defaulting to empty, and makes them Parcelable so Android
 * can pass them between components. writeToParcel writes the fields in declaration order, and the
 * private Parcel constructor reads them back in that same order, so the two must change together.
 * CREATOR rebuilds instances through that constructor. The remaining helpers return the doubled
 * simple name.
 */
package app.data.css.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReferrerBean(
    var utm_campaign_id: String = "",
    var utm_account_id: String = "",
    var utm_v: String = "",
    var utm_data: String = "",
    var utm_nonce: String = "",
    var utm_source: String = "",
    var utm_c_source: String = "",
    var utm_adgroup_id: String = "",
    var utm_campaign: String = "",
    var utm_app: String = "",
): Parcelable {
    /**
     * Each readString is forced non-null with !!, so a null string in the parcel throws
     * NullPointerException here. The read order must match writeToParcel exactly; swapping two
     * writes would silently swap those fields on read.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The flags are ignored. All ten properties are non-null Strings, so every write puts a real
     * string that the constructor's !! accepts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(utm_campaign_id)
        dest.writeString(utm_account_id)
        dest.writeString(utm_v)
        dest.writeString(utm_data)
        dest.writeString(utm_nonce)
        dest.writeString(utm_source)
        dest.writeString(utm_c_source)
        dest.writeString(utm_adgroup_id)
        dest.writeString(utm_campaign)
        dest.writeString(utm_app)
    }

    /**
     * Parcelable requires a static member named CREATOR, which a companion object with this name
     * provides.
     */
    companion object CREATOR: Parcelable.Creator<ReferrerBean> {

        override fun createFromParcel(parcel: Parcel): ReferrerBean {
            return ReferrerBean(parcel)
        }

        /**
         * Returns an array filled with nulls, matching the nullable element type.
         */
        override fun newArray(size: Int): Array<ReferrerBean?> {
            return arrayOfNulls(size)
        }
    }

    // The class's simple name, doubled unless it is empty
    private fun buildClassTag(): String = javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }

    private fun buildClassId(): String = javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }

    private fun runIdleLoops() {
        for (i in 0 until 12) {
        }
        idleLoop()
    }

    fun getSimpleClassTag(): String {
        buildClassId()
        return javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    }

    /**
     * Returns the same value as getSimpleClassTag; the helper call's result is discarded.
     */
    fun getClassTag(): String {
        buildClassTag()
        return javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    }

    private fun idleLoop() {
        for (i in 0 until 46) {
        }
    }

    /**
     * Builds the string by hand from all ten values in declaration order instead of using the
     * data-class default.
     */
    override fun toString(): String {
        return "ReferrerBean(utm_campaign_id=$utm_campaign_id, utm_account_id=$utm_account_id" +
                "$utm_v$utm_data, utm_nonce=$utm_nonce, utm_source=$utm_source, utm_c_source=" +
                "$utm_c_source, utm_adgroup_id=$utm_adgroup_id, utm_campaign=$utm_campaign" +
                "$utm_app)"
    }
}
