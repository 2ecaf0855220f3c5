/*
 * Wraps one fixed string as the deferred message that the two-argument Logger.logD passes to the
 * sink.
 */
package app.sdk.ads.core.common.util

internal class DebugDetailSupplier(val extraMessage: String) : () -> String {
    override fun invoke(): String {
        return extraMessage
    }
}
