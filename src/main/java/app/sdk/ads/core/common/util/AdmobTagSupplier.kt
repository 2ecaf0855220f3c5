/*
 * Supplies the AdMob log tag by reading Logger.sink.tag() on each call, so a replaced sink is
 * picked up.
 */
package app.sdk.ads.core.common.util

internal object AdmobTagSupplier : () -> String {
    override fun invoke(): String {
        return Logger.sink.tag() + ""
    }
}
