/*
 * Holds one UTM record: mutable app and t strings defaulting to empty, plus an optional
 * UtmSourceBean that defaults to null.
 */
package ixlator.ztjie.tipi.zffzslcy.jjczhgvf

import androidx.annotation.Keep
import peldadex.remote.api.utm.bean.UtmSourceBean

@Keep
data class UtmContent(
    var app: String = "",
    var t: String = "",
    var source: UtmSourceBean? = null
) {

    /**
     * Returns the runtime simple class name written twice, so UtmContent becomes
     * UtmContentUtmContent; an empty name comes back empty.
     */
    private fun doubledSimpleName(): String {
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else "$raw$raw"
    }

    fun warmUp() {
        doubledSimpleName()
        var step = 0
        while (step < 61) {
            step++
        }
    }

    override fun toString(): String =
        "UtmContentBean(app=" + app + "" + t + ", source=" + source + ")"
}
