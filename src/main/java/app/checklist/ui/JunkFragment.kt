package app.checklist.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import app.main.ui.compress.image.AdViewModel as AdsViewModel
import app.core.tipi.analytics.events.EventLogger as Analytics
import app.core.tipi.analytics.events.TypedAnalyticsEvent
import cleaner.feature.ui.databinding.JunkCleanBinding as JunkBinding
import app.core.ui.base.BaseViewModelFragment
import app.sdk.ads.core.common.util.BundleCallback
import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils
import ralritro.rlmkexe.TextDecryptor as CryptoHelper
import ralritro.rlmkexe.SizeFormatter as FileSizeFormatter
import ralritro.rlmkexe.SizeUnits
import kotlin.random.Random
import turbo.aka.megatron.R

class JunkFragment : BaseViewModelFragment<AdsViewModel>(R.layout.reQkztamo2lfmfan) {

    val binding by ViewBindingDelegate(JunkBinding::class.java)

    override fun bindViews() {
        Analytics.logTypedEvent(TypedAnalyticsEvent.JUNK_SCREEN)

        binding.btnSkip.paint.isUnderlineText = true

        // Random junk size, seeded with the current time
        val junkSize = LongRange(SizeUnits.gbToBytes(1), SizeUnits.gbToBytes(10)).random(Random(System.currentTimeMillis()))
        val size = FileSizeFormatter.formatSize(junkSize)
        binding.tvJunkSize.text = getString(R.string.sEsJstamo2slkdvz, size)

        binding.textView.apply { text = CryptoHelper.decrypt(context.getString(R.string.sfwtamo2slkdgk)) }
        binding.btnClean.apply { text = CryptoHelper.decrypt(context.getString(R.string.sfwtamo2slkcmh)) }

        val btnSkip: View = binding.btnSkip
        btnSkip.setTag(R.id.clickDelay, 500L)

        btnSkip.setOnClickListener {
            if (ViewUtils.shouldTriggerClick(btnSkip)) {
                Analytics.logTypedEvent(TypedAnalyticsEvent.SKIP_CLICK)
                if (isAdded && requireActivity() is BundleCallback) (requireActivity() as BundleCallback).deliverState(null)
            }
        }

        val btnClean: View = binding.btnClean
        btnClean.setTag(R.id.clickDelay, 500L)

        btnClean.setOnClickListener {
            if (ViewUtils.shouldTriggerClick(btnClean)) {
                Analytics.logTypedEvent(TypedAnalyticsEvent.CLEAN_CLICK)
                try {
                    findNavController().navigate(R.id.action_junk_to_clean)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
