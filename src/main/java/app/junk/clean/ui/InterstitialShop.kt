/*
 * Answers preload and show requests at once without any network work, so the callers' ad flows
 * still reach their end and move on.
 */
package app.junk.clean.ui

import adconfig.model.placement.data.entity.AdPlacement
import adconfig.model.placement.data.entity.AdSlot
import android.app.Activity
import app.feature.scan.pages.ui.FlagListener
import java.lang.ref.WeakReference

// The interstitial of the standalone ad source (ad_platform 5). No SDK or service for that source is
// in the tree, so nothing loads: a preload reports no ad ready, a show reports no ad shown.
class InterstitialShop {
    fun preloadAd(placement: AdPlacement, slot: AdSlot, callback: FlagListener?) {
        // Runs on the caller's thread before preloadAd returns, and a null callback means the
        // false result is dropped.
        callback?.onFlagChanged(false)
    }

    fun showRewardAd(activity: WeakReference<Activity>, placement: AdPlacement, slot: AdSlot, result: (Boolean) -> Unit) {
        // The lambda runs with false before this method returns, so a caller waiting for a later
        // result gets it at once.
        result(false)
    }
}
