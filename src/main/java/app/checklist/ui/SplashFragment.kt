/*
 * Runs a timed splash screen that fills a progress bar, shows an ad once one reports loaded, and
 * then moves on. Several flags carry the state: paused follows the view lifecycle, adReady is set
 * by SplashAdCallback, adSkipped records a timer end during a pause, and adInProgress holds back
 * navigation while an ad is on screen. bindViews creates progressAnimator, which showAd and the
 * callback read, so it has to run before any ad can report loaded. Navigation is not done
 * directly: cleanupAndNavigate swaps in a lifecycle observer that acts on resume.
 */
package app.checklist.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import admanager.core.api.entry.AdManager as AdProvider

import app.core.tipi.analytics.events.TypedAnalyticsEvent
import app.core.tipi.analytics.events.EventLogger as EventTracker

import app.core.data.config.store.`val`.ConfigStore

import outside.trigger.core.StringDecoder as StringCipher

import app.core.ui.base.BaseViewModelFragment

import app.sdk.ads.core.common.util.BundleCallback as SplashHost

import app.main.ui.compress.image.AdViewModel as SplashViewModel

import app.ui.util.ViewBindingDelegate

import app.feature.ui.databinding.AdLoadingBinding as FragmentSplashBinding

import core.app.App
import app.util.Animators

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay

class SplashFragment : BaseViewModelFragment<SplashViewModel>(turbo.aka.megatron.R.layout.fragment_splash) {

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    private val binding: FragmentSplashBinding by ViewBindingDelegate(FragmentSplashBinding::class.java)

    /**
     * Set only when the attaching context implements the host type; otherwise each fallback
     * handoff is skipped by the safe calls.
     */
    private var host: SplashHost? = null

    internal lateinit var progressAnimator: ValueAnimator
    /**
     * True from the start of showAd until its close callback or an exception; while true, the
     * resume observer from cleanupAndNavigate does nothing.
     */
    private var adInProgress = false
    // Set when the progress finishes while paused; navigation then waits for the next resume.
    private var adSkipped = false
    internal var adReady = false
    internal var paused = false
    /**
     * Kept so cleanupAndNavigate can remove the current observer before it installs its own.
     */
    private var lifecycleObserver: DefaultLifecycleObserver? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SplashHost) host = context
    }

    @SuppressLint("Recycle")
    override fun bindViews() {
        EventTracker.logTypedEvent(TypedAnalyticsEvent.SPLASH_SHOWN)
        progressAnimator = ValueAnimator.ofFloat(1f)

        // Progress runs for 3 or 10 seconds depending on a config flag.
        val showMs = if (ConfigStore.get(StringCipher.decodeString(byteArrayOf(), byteArrayOf()), true))
            Animators.secondsToMillis(3L) else Animators.secondsToMillis(10L)

        // The animator is cancelled when the view lifecycle is destroyed, so the timer never
        // outlives the view.
        val animator = Animators.cancelOnDestroy(progressAnimator.setDuration(showMs), viewLifecycleOwner.lifecycle)
        // Progress is max times the fraction: with a max of 100 and a fraction of 0.42, the bar
        // shows 42.
        val progressing = Animators.addFractionListener(animator) { f ->
            binding.progressBar.progress = (binding.progressBar.max * f).toInt()
        }
        val ending = Animators.addEndListener(progressing) {
            if (paused) {
                adSkipped = true
            } else {
                cleanupAndNavigate()
            }
        }
        ending.start()

        // On resume, a ready ad takes priority over a timer that ended during the pause.
        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                paused = false
                if (adReady) {
                    // If the view model holds no ad, a ready flag alone does nothing.
                    viewModel.mAdProviderLiveData.value?.let {
                        showAd(progressAnimator, it)
                    }
                } else if (adSkipped) {
                    cleanupAndNavigate()
                }
            }
            override fun onPause(owner: LifecycleOwner) { paused = true }
        }
        viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver!!)
    }

    override fun onAfterBind() {
        viewModel.mAdProviderLiveData.observe(viewLifecycleOwner, Observer { ad ->
            if (ConfigStore.get(StringCipher.decodeString(byteArrayOf(), byteArrayOf()), true)) return@Observer
            try {
                ad?.preloadSplash(
                    WeakReference(requireActivity()),
                    viewLifecycleOwner.lifecycleScope,
                    SplashAdCallback(this@SplashFragment, ad)
                )
            } catch (e: Throwable) {
                // Ad failures are ignored; the splash falls back to its timer.
            }
        })
    }

    fun showAd(animator: ValueAnimator, ad: AdProvider) {
        try {
            adInProgress = true
            val activityRef = WeakReference<Activity>(requireActivity())
            val adContainer = binding.adContainer

            // If the fragment is no longer displayable or attached, it navigates anyway; a loaded
            // ad fills the bar and navigates; a false flag only clears adInProgress and leaves the
            // end of the splash to the timer.
            val onAdClosed: (Boolean) -> Unit = onAdClosed@{ loaded ->
                if(!isReadyToDisplay() || !isAdded){
                    adInProgress = false
                    cleanupAndNavigate()
                    return@onAdClosed
                }
                if (loaded) {
                    // Stops the timer before the bar is forced full.
                    if (animator.isRunning) animator.cancel()
                    binding.progressBar.progress = binding.progressBar.max
                    adInProgress = false
                    cleanupAndNavigate()
                } else{
                    adInProgress = false
                }

            }

            ad.showSplash(activityRef, adContainer, onAdClosed)
        }catch (e: Throwable){
            // Clearing the flag here keeps the resume observer from staying blocked after a failed
            // show.
            adInProgress = false
        }

    }

    private fun cleanupAndNavigate() {
        try {
            lifecycleObserver?.let { viewLifecycleOwner.lifecycle.removeObserver(it) }
            // If the view is already resumed, the lifecycle delivers onResume to this new observer
            // at once, so navigation need not wait for a later resume.
            lifecycleObserver = object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {
                    // onAdClosed calls cleanupAndNavigate again, which installs a fresh observer
                    // once the ad is done.
                    if (adInProgress) return

                    if (isAdEnabled()) {
                        launchInViewScope {
                            delay(500)
                            try{
                                findNavController().navigate(
                                    turbo.aka.megatron.R.id.action_splash_to_firstStart
                                )
                            }catch (e: Exception){
                                e.printStackTrace()
                                // A failed navigation falls back to handing control to the host.
                                host?.deliverState(null)
                            }
                        }
                    }else{
                        host?.deliverState(null)
                    }
                }
            }
            viewLifecycleOwner.lifecycle.addObserver(lifecycleObserver!!)
        }catch (e: Throwable){
            host?.deliverState(null)
        }
    }

    /**
     * True only when the config flag (default true) and App.isAllowed are both true.
     */
    fun isAdEnabled(): Boolean {
        return ConfigStore.get(
            StringCipher.decodeString(
                byteArrayOf(30, 22, 7, 14, 29, 15, 53, 11, 15, 25, 28, 26, 56, 24, 24, 8),
                byteArrayOf(0)
            ),
            true
        ) && App.isAllowed()
    }

}
