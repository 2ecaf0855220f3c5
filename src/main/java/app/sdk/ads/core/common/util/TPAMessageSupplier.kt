/*
 * Wraps one fixed string as the deferred message that Logger.logTPA passes to the sink.
 */
package app.sdk.ads.core.common.util

internal class TPAMessageSupplier(val message: String) : () -> String {
    override fun invoke(): String {
        return message
    }
}
