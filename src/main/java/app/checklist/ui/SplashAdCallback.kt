/*
 * On a true load flag, marks the splash ad ready and shows it right away unless the fragment is
 * paused; a false flag is ignored.
 */
package app.checklist.ui

import app.feature.scan.pages.ui.FlagListener as AdLoadListener

import admanager.core.api.entry.AdManager as AdProvider

class SplashAdCallback(
    private val fragment: SplashFragment,
    private val ad: AdProvider,
) : AdLoadListener {
    override fun onFlagChanged(loaded: Boolean) {
        if (loaded) {
            fragment.adReady = true
            if (!fragment.paused) {
                fragment.showAd(fragment.progressAnimator, ad)
            }
        }
    }
}
