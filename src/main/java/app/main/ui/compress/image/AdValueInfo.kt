package app.main.ui.compress.image

import com.google.android.gms.ads.AdValue
import outside.trigger.core.StringDecoder

class AdValueInfo internal constructor(val adValue: AdValue) {
    fun toMap(): Map<String, Any> {
        val valueMap = LinkedHashMap<String, Any>()
        valueMap[StringDecoder.decodeString(byteArrayOf(27, 7, 7, 26, 11, 42, 3, 14, 20, 4, 28), byteArrayOf(0))] = adValue.valueMicros
        valueMap[StringDecoder.decodeString(byteArrayOf(), byteArrayOf(0))] = adValue.precisionType
        return valueMap
    }
}
