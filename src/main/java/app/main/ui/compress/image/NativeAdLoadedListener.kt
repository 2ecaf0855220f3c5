/*
 * Forwards a loaded native ad to one static bridge call, together with the scope, loader, ad unit
 * id, callback, result holder and continuation captured when the listener was built.
 */
package app.main.ui.compress.image

import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.a0_2
import kotlin.jvm.internal.x
import app.feature.scan.pages.ui.AdOutput
import x8.r_2

class NativeAdLoadedListener(
    val scope: x,
    val loader: NativeAdLoader,
    val adUnitId: String,
    val callback: AdOutput,
    val resultRef: a0_2,
    val continuation: r_2<AdOutput?>
) : NativeAd.OnNativeAdLoadedListener {
    /**
     * The ad is the only argument not fixed at construction.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        `NativeAdLoader$load$1$1$1`.onAdLoadedBridge(scope, loader, adUnitId, callback, resultRef, continuation, ad)
    }
}
