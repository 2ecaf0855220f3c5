/*
 * Holds eight ad unit ID strings, each defaulting to empty, plus helpers that build the class's
 * simple name written twice. selfTag and touchSelfTag are the public entry points, and
 * touchSelfTag reaches the same string through selfTag but returns nothing.
 */
package app.data.config

import androidx.annotation.Keep

@Keep
data class AdUnitIdConfig(
    // 开屏广告
    val splash: String = "",
    // 开屏插屏广告
    val splash_int: String = "",
    // 扫码后插屏
    val after_scan_int: String = "",
    // 点击后插屏
    val after_click_int: String = "",
    // 功能插屏
    val function_int: String = "",
    // 结果页原生广告
    val result_page_nat: String = "",
    // 功能横幅
    val function_banner: String = "",
    // 主页横幅
    val home_banner: String = "",
) {
    private fun describeSelfTwice(): String {
        doubledName()
        val second = this::class.java.simpleName.orEmpty()
        return second + second
    }

    private fun doubledName(): String {
        val current = this::class.java.simpleName.orEmpty()
        return current + current
    }

    private fun warmUpSimpleName() {
        repeat(58) { }
        doubledName()
    }

    /**
     * Returns the simple name twice, for example "AdUnitIdConfigAdUnitIdConfig"; the
     * describeSelfTwice call beforehand does not change that value.
     */
    fun selfTag(): String {
        describeSelfTwice()
        return this::class.java.simpleName.orEmpty() + this::class.java.simpleName.orEmpty()
    }

    fun touchSelfTag() {
        repeat(93) { }
        selfTag()
    }
}
