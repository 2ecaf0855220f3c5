/*
 * Holds ten UTM-style referrer strings and moves them across Android Parcels. writeToParcel writes
 * the fields in declaration order, and the secondary constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order, so the two lists must stay in
 * step. equals, hashCode and toString are written out by hand over all ten fields, and toString
 * joins the tail and extra parts onto their base fields.
 */
package normerex.qaqofksp.ewbgma.ognagn

import android.os.Parcel
import android.os.Parcelable

data class PushReferrerBean(
    var utmSource :String = "",
    var utmCampaign :String = "",
    var utmCampaignTail :String = "",
    var utmCSource :String = "",
    var utmAdgroupId :String = "",
    var utmCampaignId :String = "",
    var utmAccountId :String = "",
    var utmAccountExtra :String = "",
    var utmAccountSuffix :String = "",
    var utmNonce :String = ""
) : Parcelable {
    /**
     * Reads the ten strings in the order writeToParcel writes them, and orEmpty turns a null read
     * into an empty string, so no field is null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    ) {
    }
    // Returns the simple class name repeated twice; the result is never used.
    private fun md5() :String {
        return "${this.javaClass.simpleName}${this.javaClass.simpleName}"
    }

    // Same as md5(); the result is never used.
    fun doubledSimpleName(): String {
        val simpleName = this.javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Filler work without any effect.
    fun burnCycles() {
        md5()
        for (i in 0 until 16) {}
        doubledSimpleName()
    }

    // Empty busy loop without any effect.
    fun idleLoop() {
        for (i in 0 until 37) {}
    }

    /**
     * Only the writeString calls change the parcel, and they follow field declaration order, which
     * the parcel constructor relies on. Adding or reordering a field means changing both places,
     * or every later field is read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        idleLoop()
        md5()
        burnCycles()
        burnCycles()
        burnCycles()
        idleLoop()
        doubledSimpleName()
        burnCycles()
        parcel.writeString(this.utmSource)
        parcel.writeString(this.utmCampaign)
        burnCycles()
        doubledSimpleName()
        parcel.writeString(this.utmCampaignTail)
        idleLoop()
        burnCycles()
        parcel.writeString(this.utmCSource)
        doubledSimpleName()
        parcel.writeString(this.utmAdgroupId)
        idleLoop()
        parcel.writeString(this.utmCampaignId)
        idleLoop()
        doubledSimpleName()
        md5()
        parcel.writeString(this.utmAccountId)
        burnCycles()
        md5()
        md5()
        parcel.writeString(this.utmAccountExtra)
        burnCycles()
        burnCycles()
        parcel.writeString(this.utmAccountSuffix)
        idleLoop()
        doubledSimpleName()
        doubledSimpleName()
        md5()
        idleLoop()
        parcel.writeString(this.utmNonce)
        doubledSimpleName()
        doubledSimpleName()
        idleLoop()
    }
    /**
     * Zero means the parcel carries no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all ten fields one by one, so two beans whose campaign or account parts are split
     * differently are unequal even when toString prints the same text for both.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushReferrerBean) return false

        if (utmSource != other.utmSource) return false
        if (utmCampaign != other.utmCampaign) return false
        if (utmCampaignTail != other.utmCampaignTail) return false
        if (utmCSource != other.utmCSource) return false
        if (utmAdgroupId != other.utmAdgroupId) return false
        if (utmCampaignId != other.utmCampaignId) return false
        if (utmAccountId != other.utmAccountId) return false
        if (utmAccountExtra != other.utmAccountExtra) return false
        if (utmAccountSuffix != other.utmAccountSuffix) return false
        if (utmNonce != other.utmNonce) return false

        return true
    }

    /**
     * Folds the ten field hashes with multiplier 31 in declaration order. When every field is
     * empty, each String hash is 0, so the result is 0.
     */
    override fun hashCode(): Int {
        var result = utmSource.hashCode()
        result = 31 * result + utmCampaign.hashCode()
        result = 31 * result + utmCampaignTail.hashCode()
        result = 31 * result + utmCSource.hashCode()
        result = 31 * result + utmAdgroupId.hashCode()
        result = 31 * result + utmCampaignId.hashCode()
        result = 31 * result + utmAccountId.hashCode()
        result = 31 * result + utmAccountExtra.hashCode()
        result = 31 * result + utmAccountSuffix.hashCode()
        result = 31 * result + utmNonce.hashCode()
        return result
    }

    override fun toString(): String {
        // Campaign and tail print together under utm_campaign, so campaign "spring" with tail
        // "_sale" shows utm_campaign=spring_sale. Account id, extra and suffix likewise join under
        // utm_account_id.
        return "PushReferrerBean(utm_source=$utmSource, utm_campaign=$utmCampaign$utmCampaignTail, utm_c_source=$utmCSource, utm_adgroup_id=$utmAdgroupId, utm_campaign_id=$utmCampaignId, utm_account_id=$utmAccountId$utmAccountExtra$utmAccountSuffix, utm_nonce=$utmNonce)"
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Android's Parcelable
     * machinery looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PushReferrerBean> {
        override fun createFromParcel(parcel: Parcel): PushReferrerBean {
            return PushReferrerBean(parcel)
        }

        override fun newArray(size: Int): Array<PushReferrerBean?> {
            // Returns an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
