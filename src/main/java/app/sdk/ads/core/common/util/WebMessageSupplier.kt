/*
 * Wraps one fixed string as the deferred message that Logger.logWEB passes to the sink.
 */
package app.sdk.ads.core.common.util

internal class WebMessageSupplier(private val message: String) : () -> String {
    override fun invoke(): String {
        return message
    }
}
