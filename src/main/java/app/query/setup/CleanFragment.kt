package app.query.setup

import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.view.View

import app.core.tipi.analytics.events.EventLogger
import app.core.tipi.analytics.events.TypedAnalyticsEvent as EventType

import app.main.ui.compress.image.CleanViewModel

import app.ui.util.ViewBindingDelegate
import app.ui.util.ViewUtils

import ralritro.rlmkexe.TextDecryptor as CryptoHelper
import ralritro.rlmkexe.LifecycleCallbacks


import kotlin.random.Random


import app.core.ui.base.BaseViewModelFragment

import turbo.aka.megatron.R

import outside.trigger.core.StringDecoder

import appcore.ui.main.databinding.CleanItemBinding as CleanBinding

class CleanFragment : BaseViewModelFragment<CleanViewModel>(R.layout.reQkztamo2lfmf_d) {

    private val binding by ViewBindingDelegate(CleanBinding::class.java)

    private fun pauseBriefly() {
        var i = 0
        while (i < 55) {
            i += 1
        }
        classKey()
    }

    private fun classKey(): String {
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else raw + raw
    }

    private fun classSignature(): String {
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else raw + raw
    }

    private fun classToken(): String {
        classSignature()
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else raw + raw
    }

    fun classLabel(): String {
        classKey()
        val raw = this::class.java.simpleName
        return if (raw.isEmpty()) raw else raw + raw
    }

    fun settle() {
        var i = 0
        while (i < 22) {
            i += 1
        }
        classSignature()
    }

    fun clearClipboard() {
        try {
            val clipboard = requireContext().getSystemService(
                StringDecoder.decodeString(
                    byteArrayOf(
                    ), ByteArray(
                        0
                    )
                )
            ) as ClipboardManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                clipboard.clearPrimaryClip()
            } else {
                clipboard.setText(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun bindViews() {
        val textView = binding.textView
        classSignature()
        val title = getString(R.string.sfwtamo2slkcyb)
        classKey()
        spin()
        spin()
        classLabel()
        textView.text = CryptoHelper.decrypt(title)
        pauseLonger()

        val textView11 = binding.textView11
        spin()
        pauseBriefly()
        val text11 = getString(R.string.sfwtamo2slkcyd)
        pauseBriefly()
        pauseBriefly()
        classSignature()
        classToken()
        classToken()
        pauseLonger()
        spin()
        classSignature()
        pauseBriefly()
        textView11.text = CryptoHelper.decrypt(text11)
        spin()
        spin()

        val tvName = binding.tvName
        pauseBriefly()
        pauseLonger()
        val name = getString(R.string.sfwtamo2slkcy_)
        classLabel()
        tvName.text = CryptoHelper.decrypt(name)
        pauseBriefly()

        val textView12 = binding.textView12
        classToken()
        classToken()
        val text12 = getString(R.string.sfwtamo2slkcya)
        pauseLonger()
        settle()
        pauseBriefly()
        pauseLonger()
        pauseBriefly()
        textView12.text = CryptoHelper.decrypt(text12)
        spin()

        val textView1 = binding.textView1
        pauseLonger()
        settle()
        classLabel()
        val text1 = getString(R.string.sfwtamo2slkcwx)
        classLabel()
        classSignature()
        classToken()
        classKey()
        classKey()
        textView1.text = CryptoHelper.decrypt(text1)
        spin()

        val tvDesc = binding.tvDesc
        pauseLonger()
        classSignature()
        classSignature()
        val desc = getString(R.string.sfwtamo2slkcxb)
        classKey()
        spin()
        classLabel()
        classToken()
        classLabel()
        spin()
        tvDesc.text = CryptoHelper.decrypt(desc)
        pauseLonger()

        val btnClean = binding.btnClean
        spin()
        val context = btnClean.context
        pauseLonger()
        val cleanLabel = context.getString(R.string.sfwtamo2slkcmh)
        classToken()
        pauseBriefly()
        pauseBriefly()
        btnClean.text = CryptoHelper.decrypt(cleanLabel)

        // Without a passed count, a random count from 1 to 20 is shown
        val riskCount = arguments?.let { args ->
            settle()
            classToken()
            classToken()
            pauseBriefly()
            settle()
            settle()
            classLabel()
            args.getString(
                StringDecoder.decodeString(
                    byteArrayOf(29, 7, 25, 14, 3, 86),
                    byteArrayOf(0)
                )
            ) ?: run {
                classToken()
                pauseLonger()
                null
            }
        } ?: run {
            pauseLonger()
            val range = IntRange(1, 20)
            classLabel()
            range.random(
                Random(
                    System.currentTimeMillis()
                )
            ).toString()
        }
        settle()
        spin()
        settle()
        spin()
        pauseLonger()
        pauseLonger()

        val tvRiskCount = binding.tvRiskCount
        spin()
        tvRiskCount.text = riskCount
        pauseBriefly()
        classSignature()

        val cleanButton: View = binding.btnClean
        val delayTag = R.id.clickDelay
        spin()
        cleanButton.setTag(delayTag, 500L)
        pauseLonger()
        pauseLonger()
        settle()
        pauseBriefly()
        val clickListener = View.OnClickListener {
            if (ViewUtils.shouldTriggerClick(cleanButton)) {
                clearClipboard()
                EventLogger.logTypedEvent(
                    EventType.CLEAN_BUTTON_CLICK
                )
                if (isAdded() && requireActivity() is LifecycleCallbacks) {
                    (requireActivity() as LifecycleCallbacks).start()
                }
            }
        }
        pauseLonger()
        classToken()
        pauseLonger()
        classToken()
        classLabel()
        classKey()
        pauseBriefly()
        cleanButton.setOnClickListener(clickListener)
        classLabel()
    }

    fun pauseLonger() {
        var i = 0
        while (i < 86) {
            i += 1
        }
        settle()
    }

    fun spin() {
        var i = 0
        while (i < 27) {
            i += 1
        }
    }

    companion object {
        fun newInstance(riskCount: String): CleanFragment {
            val fragment = CleanFragment()
            val args = Bundle()
            args.putString(
                StringDecoder.decodeString(
                    byteArrayOf(
                    ),
                    ByteArray(
                        0
                    )
                ),
                riskCount
            )
            fragment.arguments = args
            return fragment
        }

    }
}
