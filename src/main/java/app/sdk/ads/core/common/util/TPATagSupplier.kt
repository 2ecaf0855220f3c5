/*
 * Supplies the logTPA tag: the current sink tag with a fixed parenthesised suffix appended.
 */
package app.sdk.ads.core.common.util

internal object TPATagSupplier : () -> String {
    override fun invoke(): String {
        return Logger.sink.tag() + "(TradPlus)"
    }
}
