package app.checklist.ui

import app.ads.callback.load.listener.AdLoadListener

import app.ads.provider.core.AdProvider

class SplashAdCallback(
    private val fragment: SplashFragment,
    private val ad: AdProvider,
) : AdLoadListener {
    override fun onFlagChanged(isOnListRaw: Boolean) {
        if (isOnListRaw) {
            fragment.adReady = true
            if (!fragment.paused) {
                fragment.showAd(fragment.progressAnimator, ad)
            }
        }
    }
}
