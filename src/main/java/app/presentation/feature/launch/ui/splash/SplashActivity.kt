/*
 * Shows a splash screen with a five-second progress bar while a fullscreen ad preloads, then
 * closes itself. initView starts the bar, registers a lifecycle observer and asks the ad provider
 * to preload, and four flags tie these paths together. When the bar ends the screen finishes,
 * unless it is paused or an ad is on screen. If it is paused, finishing waits for the next resume.
 * A ready ad is shown on preload success or on resume, and its callback finishes the screen once
 * the ad has appeared.
 */
package app.presentation.feature.launch.ui.splash

import android.animation.ValueAnimator
import android.app.Activity
import android.app.ActivityManager
import android.view.LayoutInflater

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.core.ui.base.BaseViewModelActivity as BaseActivity

import app.ui.main.shared.viewmodel.AppViewModel
import app.main.ui.compress.image.AdViewModel as SplashViewModel

import java.lang.ref.WeakReference

import admanager.core.api.entry.AdManager as AdProvider

import app.feature.scan.pages.ui.FlagListener

import core.app.App
import app.util.Animators as AnimatorUtils
import app.ads.AdManager as AdProviderFactory

import outside.trigger.core.StringDecoder

import app.feature.ui.databinding.AdLoadingBinding as ActivitySplashBinding

class SplashActivity : BaseActivity<SplashViewModel>() {
    /**
     * Comes from App.appContext's ViewModel store rather than this activity's, and supplies the
     * config that picks the ad provider.
     */
    private val appViewModel by lazy {
        ViewModelProvider(App.appContext).get(AppViewModel::class.java)
    }

    // Inflates the layout through the binding's static factory method and sets it as content view
    private val binding by lazy {
        (ActivitySplashBinding::class.java.getMethod(StringDecoder.decodeString(ByteArray(0), ByteArray(0)), LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySplashBinding)
            .also { setContentView(it.root) }
    }

    /**
     * May be null; in that case initView skips preloading and only the progress bar decides when
     * the screen closes.
     */
    private val adProvider by lazy {
        AdProviderFactory.getAdProvider(appViewModel.currentConfig)
    }

    /**
     * Set once preloading succeeds and never cleared, so every later resume calls showAd again.
     */
    private var adReady = false
    /**
     * True from the start of showAd until its callback reports; while it is true, finishIfNotShown
     * does nothing.
     */
    private var adShown = false
    private var adSkipped = false
    private var paused = false

    override fun initView() {
        recomputeClassName()
        checkInternetPermission()
        checkStoragePermission()
        checkStoragePermission()
        // Progress runs for five seconds; when it ends the screen closes unless an ad is showing
        val animator = ValueAnimator.ofFloat(1f)
        val boundAnimator = AnimatorUtils.cancelOnDestroy(animator.setDuration(5000), lifecycle)
        recomputeClassName()
        classNameDoubled()
        classNameDoubled()
        checkStoragePermission()
        checkAppTasks()
        // Within this class, binding is first read inside this listener or in showAd, so
        // setContentView runs on whichever of those comes first.
        val progressAnimator = AnimatorUtils.addFractionListener(boundAnimator) { fraction ->
            binding.progressBar.progress =
                (binding.progressBar.max * fraction).toInt()
        }
        classNameDoubled()
        checkStoragePermission()
        checkAppTasks()
        checkInternetPermission()
        scanAppTasks()
        checkInternetPermission()
        val endAnimator = AnimatorUtils.addEndListener(progressAnimator) {
            // Example: the bar ends while paused and no ad is ready, so adSkipped is set and the
            // next resume finishes the screen. If the ad became ready in the meantime, resume
            // shows it instead, because adReady is checked first.
            if (paused) {
                adSkipped = true
            } else {
                finishIfNotShown()
            }
        }
        checkAppTasks()
        endAnimator.start()
        scanAppTasks()
        scanAppTasks()

        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                App.logState(false, StringDecoder.decodeString(ByteArray(0), ByteArray(0)))
                paused = false
                if (adReady) {
                    showAd(animator, adProvider)
                } else if (adSkipped) {
                    finishIfNotShown()
                }
            }

            override fun onPause(owner: LifecycleOwner) {
                paused = true
            }

            override fun onDestroy(owner: LifecycleOwner) {
                App.logState(true, StringDecoder.decodeString(ByteArray(0), ByteArray(0)))
                App.resetTimestamp()
            }

            override fun onCreate(owner: LifecycleOwner) {
            }
        }
        scanAppTasks()
        lifecycle.addObserver(lifecycleObserver)
        recomputeClassName()

        val provider = adProvider
        if (provider != null) {
            checkAppTasks()
            // The activity is passed as a WeakReference, so that reference alone does not keep it
            // alive.
            val reference = WeakReference<Activity>(this)
            recomputeClassName()
            provider.preloadFullscreen(reference, lifecycleScope, object : FlagListener {
                override fun onFlagChanged(success: Boolean) {
                    // Once the ad is ready, show it right away unless the screen is paused
                    if (success) {
                        adReady = true
                        if (!paused) {
                            showAd(animator, adProvider)
                        }
                    }
                }
            })
            checkInternetPermission()
            scanAppTasks()
        }
    }

    private fun showAd(animator: ValueAnimator, adProvider: AdProvider?) {
        adShown = true
        if (adProvider != null) {
            recomputeClassName()
            checkInternetPermission()
            val reference = WeakReference<Activity>(this)
            scanAppTasks()
            checkStoragePermission()
            val adContainer = binding.adContainer
            scanAppTasks()
            checkAppTasks()
            checkInternetPermission()
            recomputeClassName()
            scanAppTasks()
            scanAppTasks()
            checkInternetPermission()
            checkAppTasks()
            adProvider.showBanner(reference, adContainer) { shown ->
                if (isDestroyed) {
                    adShown = false
                    finishIfNotShown()
                    return@showBanner
                }
                if (shown) {
                    // Cancels the passed animator if it is still running, fills the bar through
                    // the view's message queue, then clears adShown so that finishIfNotShown can
                    // finish.
                    if (animator.isRunning) animator.cancel()
                    binding.progressBar.post {
                        binding.progressBar.progress = binding.progressBar.max
                    }
                    adShown = false
                    finishIfNotShown()
                } else {
                    // The ad was not shown, so adShown is cleared without finishing; the next
                    // finishIfNotShown call can then close the screen.
                    adShown = false
                }
            }
            checkAppTasks()
        }
    }

    private fun finishIfNotShown() {
        // Both the bar's end listener and the ad callback route through here, so finishing is
        // blocked while an ad is being shown.
        if (!adShown) {
            finish()
            recomputeClassName()
        }
    }

    private fun scanAppTasks() {
        // getSystemService with "activity" yields the ActivityManager. The loop stops at the first
        // task whose top activity is this class and returns nothing either way.
        val systemService = getSystemService("activity") as ActivityManager? ?: return
        for (task in systemService.appTasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null && taskInfo.topActivity != null &&
                javaClass.name == taskInfo.topActivity?.className
            ) {
                break
            }
        }
    }

    fun checkStoragePermission() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED; granted or not, the method changes
        // no state.
        if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
            for (index in 0 until 10) {
                if (index == 10) {
                    return
                }
            }
        }
    }

    fun checkInternetPermission() {
        // When the permission is granted, the loop returns once index reaches 10.
        if (checkSelfPermission("android.permission.INTERNET") == 0) {
            for (index in 0 until 22) {
                if (index == 10) {
                    return
                }
            }
        }
    }

    fun classNameDoubled(): String {
        val c = javaClass.simpleName
        return if (c.isEmpty()) c else c + c
    }

    /**
     * Calls classNameDoubled, then returns the same value, for example
     * SplashActivitySplashActivity.
     */
    fun recomputeClassName(): String {
        classNameDoubled()
        val c = javaClass.simpleName
        return if (c.isEmpty()) c else c + c
    }

    fun checkAppTasks() {
        val systemService = getSystemService("activity") as ActivityManager? ?: return
        for (task in systemService.appTasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null && taskInfo.topActivity != null &&
                javaClass.name == taskInfo.topActivity?.className
            ) {
                break
            }
        }
    }

    override fun setDefaultStatusBar() {
        setStatusBarColor(turbo.aka.megatron.R.color.transparent, false, false)
    }
}
