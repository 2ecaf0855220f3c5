/*
 * Wraps one fixed string that the two-argument Logger.logD passes to the sink as the tag supplier.
 */
package app.sdk.ads.core.common.util

internal class DebugMessageSupplier(val message: String) : () -> String {
    override fun invoke(): String {
        return message
    }
}
