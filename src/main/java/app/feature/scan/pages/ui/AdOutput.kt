/*
 * Tracks one ad slot, keyed by an ad unit id, through a small status lifecycle and holds the
 * loaded ad of type T. Callers move it forward with markLoading, then markLoaded, then markShown,
 * and reset it with clear, while the is-methods read that status. The timestamps set by the mark
 * calls feed getAgeSeconds, and resolveAd maps the held ad to an adapter platform by its runtime
 * type. Equality and hashing depend only on the unit id and the held ad.
 */
package app.feature.scan.pages.ui

import admodel.core.units.ad.adapter.AdExtra
import ads.mediation.debug.panel.info.helper.getAdapterNameByAppOpenAd
import ads.mediation.debug.panel.info.helper.getAdapterNameByInterstitialAd
import ads.mediation.debug.panel.info.helper.getAdapterNameByNativeAd
import model.ads.core.types.platform.AdPlatform as AdAdapter
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import outside.trigger.core.StringDecoder

class AdOutput<T : Any>(
    val adUnitId: String,
    data: T?
) {
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    @Target(
        AnnotationTarget.FIELD,
        AnnotationTarget.FUNCTION,
        AnnotationTarget.VALUE_PARAMETER
    )
    /**
     * Source-only marker for Int fields and parameters that hold one of the status constants
     * below; it adds no runtime check.
     */
    annotation class Status {
        companion object {
            const val EMPTY = -1
            const val LOADING = 0
            const val READY = 1
            const val SHOWN = 3
        }
    }

    @Status
    private var status: Int = Status.EMPTY

    var data: T? = data
        private set

    /**
     * Epoch milliseconds of the last markLoading or markLoaded call; 0 until one of them runs.
     */
    private var loadTime: Long = 0

    /**
     * Extra data attached by callers; clear resets it to null.
     */
    var extra: AdExtra? = null

    constructor(adUnitId: String) : this(adUnitId, null)

    // Encoded label for the current status.
    fun getStatusLabel(): String = when (status) {
        // Each branch builds a fixed byte array and returns the text StringDecoder.decodeString
        // produces from it.
        Status.LOADING -> {
            val bytes1 = ByteArray(12)
            bytes1[0] = 0x8B.toByte()
            bytes1[1] = 0xCB.toByte()
            bytes1[2] = 0xC8.toByte()
            bytes1[3] = 0x8A.toByte()
            bytes1[4] = 0xF2.toByte()
            bytes1[5] = 0xCF.toByte()
            bytes1[6] = 0x8F.toByte()
            bytes1[7] = 0xCC.toByte()
            bytes1[8] = 0xCD.toByte()
            bytes1[9] = 0x8E.toByte()
            bytes1[10] = 0xEA.toByte()
            bytes1[11] = 0xEB.toByte()
            StringDecoder.decodeString(bytes1, byteArrayOf(0))
        }

        Status.READY -> {
            val bytes1 = ByteArray(9)
            bytes1[0] = 0x88.toByte()
            bytes1[1] = 0xD1.toByte()
            bytes1[2] = 0xD9.toByte()
            bytes1[3] = 0x8A.toByte()
            bytes1[4] = 0xCF.toByte()
            bytes1[5] = 0xCC.toByte()
            bytes1[6] = 0x8F.toByte()
            bytes1[7] = 0xE8.toByte()
            bytes1[8] = 0xE3.toByte()
            StringDecoder.decodeString(bytes1, byteArrayOf(0))
        }

        // The raw value 2 matches none of the constants above but still gets its own label here.
        2 -> {
            val bytes1 = ByteArray(12)
            bytes1[0] = 0x88.toByte()
            bytes1[1] = 0xC7.toByte()
            bytes1[2] = 0xC0.toByte()
            bytes1[3] = 0x8A.toByte()
            bytes1[4] = 0xEB.toByte()
            bytes1[5] = 0xE2.toByte()
            bytes1[6] = 0x8F.toByte()
            bytes1[7] = 0xC9.toByte()
            bytes1[8] = 0xD7.toByte()
            bytes1[9] = 0x83.toByte()
            bytes1[10] = 0xDB.toByte()
            bytes1[11] = 0xCB.toByte()
            StringDecoder.decodeString(bytes1, byteArrayOf(0))
        }

        Status.SHOWN -> {
            val bytes1 = ByteArray(9)
            bytes1[0] = 0x88.toByte()
            bytes1[1] = 0xD1.toByte()
            bytes1[2] = 0xD9.toByte()
            bytes1[3] = 0x8A.toByte()
            bytes1[4] = 0xDF.toByte()
            bytes1[5] = 0xF2.toByte()
            bytes1[6] = 0x8D.toByte()
            bytes1[7] = 0xC9.toByte()
            bytes1[8] = 0xDC.toByte()
            StringDecoder.decodeString(bytes1, byteArrayOf(0))
        }

        Status.EMPTY -> {
            val bytes1 = ByteArray(12)
            bytes1[0] = 0x88.toByte()
            bytes1[1] = 0xEE.toByte()
            bytes1[2] = 0xF6.toByte()
            bytes1[3] = 0x8A.toByte()
            bytes1[4] = 0xC9.toByte()
            bytes1[5] = 0xEC.toByte()
            bytes1[6] = 0x8D.toByte()
            bytes1[7] = 0xE7.toByte()
            bytes1[8] = 0xD0.toByte()
            bytes1[9] = 0x8D.toByte()
            bytes1[10] = 0xEF.toByte()
            bytes1[11] = 0xEF.toByte()
            StringDecoder.decodeString(bytes1, byteArrayOf(0))
        }

        else -> {
            // Any other status value falls through to this label.
            val bytes1 = ByteArray(6)
            bytes1[0] = 0x8B.toByte()
            bytes1[1] = 0xFA.toByte()
            bytes1[2] = 0xC1.toByte()
            bytes1[3] = 0x88.toByte()
            bytes1[4] = 0xF1.toByte()
            bytes1[5] = 0xC2.toByte()
            StringDecoder.decodeString(bytes1, byteArrayOf(0))
        }
    }

    override fun toString(): String =
        "AdOutput(adUnitId=$adUnitId, data=$data)"

    /**
     * Compares only adUnitId and data; status, loadTime and extra are ignored, so two outputs with
     * the same unit and ad are equal whatever state each is in.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdOutput<*>) return false
        if (adUnitId != other.adUnitId) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Mirrors equals: the unit id hash times 31 plus the data hash, with 0 for null data, so a
     * unit id hash of 5 and null data gives 155.
     */
    override fun hashCode(): Int {
        var result = adUnitId.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }
    /**
     * Marks the start of a load; any ad kept from an earlier load stays in data.
     */
    fun markLoading() {
        status = Status.LOADING
        loadTime = System.currentTimeMillis()
    }

    /**
     * Restamps loadTime, so the age counts from the finished load rather than from markLoading.
     */
    fun markLoaded(ad: T) {
        data = ad
        status = Status.READY
        loadTime = System.currentTimeMillis()
    }

    /**
     * Leaves data and loadTime untouched.
     */
    fun markShown() {
        status = Status.SHOWN
    }

    /**
     * loadTime is not reset here, so it keeps the last load's stamp.
     */
    fun clear() {
        status = Status.EMPTY
        data = null
        extra = null
    }

    fun isLoading(): Boolean = status == Status.LOADING

    /**
     * Also requires data, so READY with null data does not count as ready.
     */
    fun isReady(): Boolean = status == Status.READY && data != null

    fun isShown(): Boolean = status == Status.SHOWN

    /**
     * True for EMPTY, SHOWN and any other value, including 2.
     */
    fun isFinished(): Boolean = status != Status.LOADING && status != Status.READY

    fun resolveAd(): AdAdapter {
        // Fallback for null data or an ad type that none of the branches below handles.
        var result: AdAdapter = AdAdapter.n
        val value = data
        if (value != null) {
            // Dispatches on the runtime type to the helper for interstitial, native or app-open
            // ads.
            result = when (value) {
                is InterstitialAd -> {
                    getAdapterNameByInterstitialAd(value)
                }

                is NativeAd -> {
                    getAdapterNameByNativeAd(value)
                }

                is AppOpenAd -> {
                    getAdapterNameByAppOpenAd(value)
                }

                else -> AdAdapter.n
            }
        }
        return result
    }

    /**
     * Whole seconds since loadTime, truncated by integer division, so 2500 ms gives "2"; while
     * loadTime is still 0 the count runs from the epoch.
     */
    fun getAgeSeconds(): String = ((System.currentTimeMillis() - loadTime) / 1000L).toString()
}
