/*
 * Describes a phone model, with style codes that the helpers below turn into big or normal
 * notification layouts.
 */
package outside.trigger.core

import androidx.annotation.Keep

@Keep
data class NotifyFitPhone(
    val brand: String = "",
    var model: String = "",
    var osVerName: String = "",
    var permanent: Int,
    var showBannerStyle: Int,
    var showNoticeStyle: Int,
) {
    override fun toString(): String {
        return "NotifyFitPhone(brand=$brand, model=$model$osVerName, permanent=$permanent, showBannerStyle=$showBannerStyle, showNoticeStyle=$showNoticeStyle)"
    }

    /**
     * Any code but 2, including 0, counts as big.
     */
    fun isBigContentViewBig(): Boolean {
        return showNoticeStyle != 2
    }

    /**
     * Only code 1 is big here, so code 0 is big expanded but not collapsed.
     */
    fun isContentViewBig(): Boolean {
        return showNoticeStyle ==1
    }

    fun isHeadsUpBig(): Boolean {
        return showBannerStyle != 2
    }

}
