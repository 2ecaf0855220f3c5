/*
 * Shows a Lottie animation and text in the same way as LottieInfoFragment, but with the text_anim
 * resources and its own progress scale. The payload travels through the arguments bundle from
 * newInstance to setupViews. When no string is found under the key that is read, default_content
 * is shown.
 */
package ralritro.rlmkexe

import android.os.Bundle

import app.ui.util.ViewBindingDelegate

import app.core.base.viewmodel.LaunchViewModel

import outside.trigger.core.StringDecoder

import cleaner.feature.ui.databinding.ScanResultBinding

import turbo.aka.megatron.R

class LottieTextFragment : BaseLottieFragment<LaunchViewModel>(R.layout.fragment_ad) {

    companion object {
        /**
         * Arguments are set even when the payload is null, so reading them in setupViews never
         * meets a null bundle.
         */
        fun newInstance(payload: String?): LottieTextFragment {
            val fragment = LottieTextFragment()
            val bundle = Bundle()
            payload?.let {
                bundle.putString(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    val viewBinding: ScanResultBinding by ViewBindingDelegate(ScanResultBinding::class.java)

    /**
     * Gives the base class 1.6f as this screen's progress scale, while LottieInfoFragment keeps
     * the base value.
     */
    override fun getProgressScale() = 1.6f

    override fun setupViews() {
        val lottieView = viewBinding.lottieView

        startAnim(
            lottieView,
            getString(R.string.text_anim_main),
            getString(R.string.text_anim_alt)
        )

        val payload = arguments?.getString(
            StringDecoder.decodeString(byteArrayOf(14, 9, 5, 27, 11, 9, 30), byteArrayOf())
        )
        // The elvis fallback covers both missing arguments and a missing key, so tvContent never
        // gets null text.
        viewBinding.tvContent.text = payload ?: getString(R.string.default_content)
    }

    // Returns the class's simple name written twice, or the empty name as is.
    private fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Loop without effect.
    fun shortIdleLoop() {
        for (i in 0 until 13) {}
        doubledClassName()
    }

    // Loop without effect.
    fun idleLoop() {
        for (i in 0 until 20) {}
    }
}
