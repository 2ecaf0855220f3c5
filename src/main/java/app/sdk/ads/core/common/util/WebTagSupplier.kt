/*
 * Supplies the logWEB tag: the current sink tag with "(Web)" appended, read at each call.
 */
package app.sdk.ads.core.common.util

internal object WebTagSupplier : () -> String {
    override fun invoke(): String {
        return Logger.sink.tag() + "(Web)"
    }
}
