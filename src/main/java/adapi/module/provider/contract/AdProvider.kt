/*
 * Contract for one ad network: four loads fetch an ad for a placement and slot, and three shows
 * cover app-open, interstitial and native ads. Banners have no show call, since loadBanner gets
 * its container up front.
 */
package adapi.module.provider.contract

import adconfig.model.placement.data.entity.AdPlacement
import adconfig.model.placement.data.entity.AdSlot
import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.feature.scan.pages.ui.FlagListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope

// One ad network's loader, as the ad facade (admanager.core.api.entry.AdManager) drives it: a load
// reports through the listener whether an ad is ready; a show reports whether an ad was shown.
interface AdProvider {
    /**
     * The activity is held weakly, so a pending load does not keep a closed screen alive; the
     * listener may be null when the caller needs no result.
     */
    fun loadNative(reference: WeakReference<Activity>, scope: CoroutineScope, placement: AdPlacement, slot: AdSlot, listener: FlagListener?)

    /**
     * Takes the container the banner goes into instead of an activity.
     */
    fun loadBanner(view: ViewGroup, scope: CoroutineScope, placement: AdPlacement, slot: AdSlot, listener: FlagListener?)

    fun loadInterstitial(reference: WeakReference<Activity>, scope: CoroutineScope, placement: AdPlacement, slot: AdSlot, listener: FlagListener?)

    fun loadAppOpen(reference: WeakReference<Activity>, scope: CoroutineScope, placement: AdPlacement, slot: AdSlot, listener: FlagListener?)

    fun showAppOpen(reference: WeakReference<Activity>, view: ViewGroup, placement: AdPlacement, slot: AdSlot, callback: (Boolean) -> Unit)

    fun showInterstitial(reference: WeakReference<Activity>, placement: AdPlacement, slot: AdSlot, callback: (Boolean) -> Unit)

    /**
     * The lifecycle owner ties the shown native ad to the screen's lifecycle.
     */
    fun showNative(reference: WeakReference<Activity>, lifecycleOwner: LifecycleOwner, view: ViewGroup, placement: AdPlacement, slot: AdSlot, callback: (Boolean) -> Unit)
}
