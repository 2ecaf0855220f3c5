/*
 * Wraps one fixed string as the deferred message that the one-argument Logger.logD passes to the
 * sink.
 */
package app.sdk.ads.core.common.util

internal class DebugCallMessageSupplier(private val message: String) : () -> String {
    override fun invoke(): String {
        return message
    }
}
