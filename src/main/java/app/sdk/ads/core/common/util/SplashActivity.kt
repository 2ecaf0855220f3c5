/*
 * Splash screen that installs the system splash, starts loading ad config and creates a single ad
 * provider session, either when the config result arrives or after a 3-second fallback. A
 * first-run preference flag gates a one-time event and install-referrer setup. Once the container
 * view runs its posted work, several diagnostic values are logged. When deliverState is called,
 * the activity routes onward with the best available extras and finishes itself.
 */
package app.sdk.ads.core.common.util

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import attribution.install.tipi.sdk.referrer.InstallReferrerHelper

import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope

import admanager.core.api.entry.AdManager as AdProvider

import app.core.ui.base.BaseViewModelActivity

import app.data.config.AdSettings as AdsResponse
import outside.trigger.core.StringDecoder

import core.app.App
import config.common.FacebookConfig
import ralritro.rlmkexe.TextDecryptor as TextCipher


import java.lang.ref.WeakReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch


import exitflow.app.screen.main.IntentRouter

import app.core.ui.common.StatusObserver as ResultObserver

import app.client.ui.views.callbacks.`val`.PrefsHelper

import app.core.tipi.analytics.events.EventLogger as EventTracker

import app.main.ui.compress.image.AdViewModel as SplashViewModel

import ads.mediation.debug.panel.info.helper.AppIdInfoProvider as EncodeHelper

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseViewModelActivity<SplashViewModel>(), BundleCallback {

    /**
     * Assigned in getLayoutId, so it stays uninitialized until the base class asks for the layout.
     */
    private lateinit var splashScreen: SplashScreen
    private var extras: Bundle? = null

    /**
     * Held once set, so later initSession calls keep the first provider.
     */
    private var session: AdProvider? = null

    /**
     * Both the delayed fallback and the config observer call this; the null check plus the lock
     * make only the first caller create the session.
     */
    @Synchronized
    fun initSession() {
        if (session == null) {
            val provider = viewModel.providerFromConfig
            viewModel.adProvider = provider
            session = provider
        }
    }

    /**
     * Preloads, then shows a fullscreen ad with an empty callback; does nothing while session is
     * still null.
     */
    fun restartSession() {
        session?.preloadFullscreen(WeakReference(this), lifecycleScope)
        session?.showFullscreen(WeakReference(this)) {}
    }

    /**
     * Prefers extras from the latest onNewIntent, then the launching intent, and falls back to an
     * empty Bundle so callers never get null.
     */
    fun getExtras(): Bundle {
        return extras ?: intent.extras ?: Bundle()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent clears the stored extras, so getExtras falls back to the launching intent.
        extras = intent?.extras
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Logged before super.onCreate, so it runs before any base-class setup.
        App.logState(
            false,
            StringDecoder.decodeString(
                byteArrayOf(62, 22, 7, 14, 29, 15, 43, 14, 18, 2, 25, 7, 19, 19),
                byteArrayOf(0)
            )
        )
        super.onCreate(savedInstanceState)
    }

    override fun setDefaultStatusBar() {
        setStatusBarColor(turbo.aka.megatron.R.color.transparent, isDarkFont = false, enableMargin = false)
    }

    override fun getLayoutId(): Int {
        splashScreen = installSplashScreen()
        return turbo.aka.megatron.R.layout.oCSmtamo2lfmfba
    }

    override fun initView() {
        viewModel.appViewModel.loadConfig()
        lifecycleScope.launch {
            // Fallback: if no config result has created a session within 3000 ms, one is created
            // here anyway.
            delay(3000)
            initSession()
        }
        // One-time event: the flag defaults to true and is cleared after the first run
        if (PrefsHelper.get(
                StringDecoder.decodeString(byteArrayOf(3, 3, 28, 48, 27, 20, 15, 31), byteArrayOf(0)),
                true
            )
        ) {
            PrefsHelper.put(
                StringDecoder.decodeString(byteArrayOf(3, 3, 28, 48, 27, 20, 15, 31), byteArrayOf(0)),
                false
            )
            // Runs only on the first launch, because the flag is cleared just above.
            EventTracker.logTripleParamAltEvent("", "", "")
            InstallReferrerHelper().initInstallReferrer(this)
        }
        // Posting defers the logging until the container's message queue runs it, after initView
        // returns.
        findViewById<View>(turbo.aka.megatron.R.id.container).post {
            // Kept as a lambda so the tag is only decrypted if Logger uses it.
            val tagBlock: () -> String = {
                TextCipher.decrypt(getString(turbo.aka.megatron.R.string.sfwtamo2slkijg))
            }
            val encodeHelper = EncodeHelper(this)
            Logger.log(tagBlock) {
                "${encodeHelper.describeAppIds()}"
            }
            Logger.log(tagBlock) {
                encodeHelper.decodeBlob()
            }
            Logger.log(tagBlock) {
                encodeHelper.getEmptyValue()
            }
            Logger.log(tagBlock) {
                // Any exception while building the text is printed and an empty string is logged
                // instead.
                try {
                    val part1 = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    val part2 = StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
                    "${getString(turbo.aka.megatron.R.string.sEsJstamo2slkknn)}\n【用户协议】 = ${getString(turbo.aka.megatron.R.string.sEsJstamo2slkkxd)}$part1$part2\n【保活accountType值】 = turbo.aka.megatron.account\n【应用AppId】 = YOUR_APP_ID\n【应用AppKey】 = YOUR_APP_KEY\n【FaceBook-ApplicationId】 = ${FacebookConfig.applicationId()}\n【FaceBook-ClientToken】 = ${FacebookConfig.clientToken()}\n【FaceBook-Secret】 = "
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        }
    }

    override fun initData() {
        // The loading state is ignored; both success and error create the session only when a
        // non-null response is delivered.
        viewModel.adsLiveData.observe(this, object : ResultObserver<AdsResponse?> {
            override fun onLoading() {}

            override fun onError(left: AdsResponse?, message: String?) {
                left?.let {
                    initSession()
                }
            }

            override fun onSuccess(left: AdsResponse?, message: String?) {
                left?.let {
                    initSession()
                }
            }
        })
    }

    override fun deliverState(extras: Bundle?) {
        // Waits 30 ms, starts the next screen with the given extras (or getExtras when null),
        // finishes this activity, then logs the state.
        lifecycleScope.launch {
            delay(30)
            PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), false)
            IntentRouter.startActivityWithBundle(this@SplashActivity, { extras ?: getExtras() })
            finish()
            App.logState(true, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
        }
    }

}
