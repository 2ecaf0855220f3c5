/*
 * Sets up the first-start screen: it fills the text view with decrypted resource text and starts
 * the host activity's session. A tap on the start button that passes the click check logs an
 * analytics event, stores false under a decoded preference key and navigates to the scan screen.
 * If either of those last two steps throws, the session is restarted instead.
 */
package app.checklist.ui

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils

import app.core.tipi.analytics.events.EventLogger as Analytics
import app.core.tipi.analytics.events.TypedAnalyticsEvent as EventType

import core.app.App

import app.main.ui.compress.image.AdViewModel
import app.cleaner.feature.storage.scan.FileScanner as ScanViewModel

import app.client.ui.views.callbacks.`val`.PrefsHelper

import ralritro.rlmkexe.TextDecryptor as CryptoHelper


import app.core.ui.base.BaseViewModelFragment

import turbo.aka.megatron.R

import app.sdk.ads.core.common.util.BundleCallback
import app.sdk.ads.core.common.util.SplashActivity

import outside.trigger.core.StringDecoder

import app.main.ui.databinding.StartBinding as FirstStartBinding

class FirstStartFragment : BaseViewModelFragment<AdViewModel>(R.layout.reQkztamo2lfmfbt) {

    val viewBinding: FirstStartBinding by ViewBindingDelegate(FirstStartBinding::class.java)
    /**
     * Created on first access with App.appContext as the store owner, so its lifetime follows that
     * owner rather than this fragment.
     */
    private val scanViewModel: ScanViewModel by lazy {
        ViewModelProvider(App.appContext).get(ScanViewModel::class.java)
    }

    override fun bindViews() {
        viewBinding.textView.text = CryptoHelper.decrypt(viewBinding.textView.context.getString(R.string.sfwtamo2slkdgj))

        // click trigger delay, in ms
        viewBinding.btnStart.setTag(R.id.clickDelay, 500L)
        viewBinding.btnStart.setOnClickListener {
            // Only a tap accepted by ViewUtils.shouldTriggerClick, which is given the view
            // carrying the 500 ms delay tag, reaches the logging and navigation.
            if (ViewUtils.shouldTriggerClick(it)) {
                Analytics.logTypedEvent(EventType.startClick)
                try {
                    PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), false)
                    findNavController().navigate(R.id.action_firstStart_to_scan)
                } catch (ex: Exception) {
                    // A failure in the preference write or in navigation, such as the action not
                    // existing from the current destination, falls back to restarting the session.
                    ex.printStackTrace()
                    (requireActivity() as SplashActivity).restartSession()
                }
            }
        }
        (requireActivity() as SplashActivity).initSession()
    }
}
