package app.checklist.ui

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.ui.util.ViewBindingProperty
import app.ui.util.ViewUtils

import app.analytics.Analytics
import app.analytics.EventType

import app.core.AppContext

import app.viewmodel.AdViewModel
import app.viewmodel.ScanViewModel

import app.client.ui.views.callbacks.`val`.PrefsHelper

import app.crypto.CryptoHelper

import turbo.aka.megatron.R as ResourceIds

import app.core.ui.base.BaseViewModelFragment

import turbo.aka.megatron.R

import app.sdk.ads.core.common.util.BundleCallback
import app.sdk.ads.core.common.util.SplashActivity

import outside.trigger.core.StringDecoder

import app.databinding.FirstStartBinding

class FirstStartFragment : BaseViewModelFragment<AdViewModel>(R.layout.reQkztamo2lfmfbt) {

    val viewBinding: FirstStartBinding by ViewBindingProperty(FirstStartBinding::class.java)
    private val scanViewModel: ScanViewModel by lazy {
        ViewModelProvider(AppContext.instance()).get(ScanViewModel::class.java)
    }

    override fun bindViews() {
        viewBinding.textView.text = CryptoHelper.decrypt(viewBinding.textView.context.getString(R.string.sfwtamo2slkdgj))

        // click trigger delay, in ms
        viewBinding.btnStart.setTag(ResourceIds.id.clickDelay, 500L)
        viewBinding.btnStart.setOnClickListener {
            if (ViewUtils.shouldTriggerClick(it)) {
                Analytics.logTypedEvent(EventType.startClick)
                try {
                    PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), false)
                    findNavController().navigate(R.id.action_firstStart_to_scan)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    (requireActivity() as BundleCallback).restartSession()
                }
            }
        }
        (requireActivity() as SplashActivity).onFirstStartViewReady()
    }
}
