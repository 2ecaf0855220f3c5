/*
 * Supplies interstitial and app-open ads through the AdProvider contract by passing both kinds to
 * one lazily created InterstitialShop; native and banner calls do nothing. loadAppOpen forwards to
 * loadInterstitial, which asks the shop to preload the placement and slot. showAppOpen forwards to
 * showInterstitial, which shows a reward ad from the shop only when the slot's adKey contains a
 * decoded marker and the activity is still reachable. Loading and showing share the same shop
 * instance.
 */
package app.junk.clean.ui

import android.app.Activity
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference

import app.feature.scan.pages.ui.FlagListener

import adconfig.model.placement.data.entity.AdSlot as AdParams
import adconfig.model.placement.data.entity.AdPlacement

import adapi.module.provider.contract.AdProvider

import outside.trigger.core.StringDecoder

import kotlinx.coroutines.CoroutineScope

class InterstitialAdPlatform : AdProvider {

    /**
     * Built on first access through Kotlin's default synchronized lazy, so every load and show
     * call after that reuses this one shop.
     */
    val interstitialShop by lazy {
        InterstitialShop()
    }

    /**
     * Runs an empty loop six times and changes no state.
     */
    private fun pause() {
        for (_x in 0 until 6) {
        }
    }

    /**
     * Returns the class's simple name written twice, e.g. "InterstitialAdPlatform" gives
     * "InterstitialAdPlatformInterstitialAdPlatform". An empty name returns empty. Callers here
     * discard the result.
     */
    fun classTag(): String {
        val simpleName: String = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else simpleName + simpleName
    }

    /**
     * Native loading is a no-op, so the listener is never called from here.
     */
    override fun loadNative(
        reference: WeakReference<Activity>,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdParams,
        listener: FlagListener?
    ) {
    }

    /**
     * App-open display reuses the interstitial path with the same reference, placement, slot and
     * callback, so any result the callback gets comes from showInterstitial.
     */
    override fun showAppOpen(
        reference: WeakReference<Activity>,
        view: ViewGroup,
        placement: AdPlacement,
        slot: AdParams,
        callback: (Boolean) -> Unit
    ) {
        classTag()
        pause()
        classTag()
        classTag()
        pause()
        classTag()
        classTag()
        pause()
        pause()
        pause()
        classTag()
        pause()
        classTag()
        pause()
        pause()
        pause()
        pause()
        pause()
        classTag()
        pause()
        pause()
        classTag()
        classTag()
        pause()
        classTag()
        pause()
        pause()
        classTag()
        pause()
        pause()
        pause()
        classTag()
        showInterstitial(
            reference,
            placement,
            slot,
            callback
        )
        classTag()
        pause()
    }

    /**
     * Banner loading is a no-op and never calls the listener.
     */
    override fun loadBanner(
        view: ViewGroup,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdParams,
        listener: FlagListener?
    ) {
    }

    /**
     * Gives up early when the slot's key lacks the marker or the activity is gone. Neither early
     * return calls callback, so the caller gets no result in those cases. Otherwise the shop shows
     * a reward ad and relays the callback.
     */
    override fun showInterstitial(
        reference: WeakReference<Activity>,
        placement: AdPlacement,
        slot: AdParams,
        callback: (Boolean) -> Unit
    ) {
        pause()
        classTag()
        pause()
        classTag()
        pause()
        pause()
        pause()
        pause()
        classTag()
        pause()
        classTag()
        pause()
        classTag()
        classTag()
        pause()
        pause()
        classTag()
        classTag()
        classTag()
        classTag()
        classTag()
        pause()
        classTag()
        pause()
        classTag()
        classTag()
        classTag()
        pause()
        classTag()
        classTag()
        // The slot's adKey is the text tested against the decoded marker below.
        val source = slot.adKey
        pause()
        classTag()
        classTag()
        classTag()
        pause()
        classTag()
        pause()
        // The marker is decoded again on every call rather than kept in a field.
        val bytes7 = StringDecoder.decodeString(byteArrayOf(5, 18, 31, 31), byteArrayOf(0))
        pause()
        // Only ads whose source matches are shown by this platform.
        if (!source.contains(bytes7)) {
            return
        }
        // The weak reference is empty once the activity has been collected, and then nothing is
        // shown.
        val activityOrNull = reference.get()
        if (activityOrNull == null) {
            classTag()
            return
        }
        // Passes the weak reference on rather than the strong activity, so the shop does not keep
        // the activity alive.
        interstitialShop.showRewardAd(
            reference,
            placement,
            slot,
            callback
        )
        classTag()
    }

    /**
     * Only placement, slot and listener reach preloadAd. The reference and scope arguments are
     * unused.
     */
    override fun loadInterstitial(
        reference: WeakReference<Activity>,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdParams,
        listener: FlagListener?
    ) {
        classTag()
        pause()
        pause()
        classTag()
        classTag()
        pause()
        classTag()
        classTag()
        classTag()
        classTag()
        pause()
        pause()
        pause()
        pause()
        classTag()
        classTag()
        classTag()
        pause()
        classTag()
        pause()
        classTag()
        classTag()
        classTag()
        classTag()
        classTag()
        classTag()
        classTag()
        classTag()
        pause()
        interstitialShop.preloadAd(
            placement, slot, listener
        )
        pause()
    }

    /**
     * Native display is a no-op and never calls callback.
     */
    override fun showNative(
        reference: WeakReference<Activity>,
        lifecycleOwner: LifecycleOwner,
        view: ViewGroup,
        placement: AdPlacement,
        slot: AdParams,
        callback: (Boolean) -> Unit
    ) {
    }

    /**
     * App-open slots are preloaded exactly as interstitials, with all arguments passed through
     * unchanged.
     */
    override fun loadAppOpen(
        reference: WeakReference<Activity>,
        scope: CoroutineScope,
        placement: AdPlacement,
        slot: AdParams,
        listener: FlagListener?
    ) {
        pause()
        classTag()
        pause()
        classTag()
        pause()
        pause()
        classTag()
        classTag()
        pause()
        classTag()
        classTag()
        classTag()
        pause()
        pause()
        classTag()
        pause()
        classTag()
        pause()
        classTag()
        classTag()
        loadInterstitial(
            reference, scope, placement, slot, listener
        )
        classTag()
        classTag()
    }
}
