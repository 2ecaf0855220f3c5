/*
 * Wraps one fixed message string as the deferred message supplier that Logger.logAdmob hands to
 * the sink.
 */
package app.sdk.ads.core.common.util

internal class AdmobMessageSupplier(val message: String) : () -> String {
    override fun invoke(): String {
        return message
    }
}
