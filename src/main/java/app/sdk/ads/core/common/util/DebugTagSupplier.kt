/*
 * Supplies the debug log tag by returning Logger.sink.tag() unchanged, read at each call.
 */
package app.sdk.ads.core.common.util

internal object DebugTagSupplier : () -> String {
    override fun invoke(): String {
        return Logger.sink.tag()
    }
}
