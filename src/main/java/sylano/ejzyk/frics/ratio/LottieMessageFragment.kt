/*
 * Plays a Lottie animation above a text message and uses ImageCompressViewModel from the
 * activity's store. setupViews starts the animation with two strings, shows the message from the
 * arguments or a default text, and then attaches the view model to the activity. newInstance
 * builds the fragment and puts a non-null message into its arguments bundle.
 */
package sylano.ejzyk.frics.ratio

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import ralritro.rlmkexe.BaseLottieFragment
import app.ui.util.ViewBindingDelegate
import cleaner.feature.ui.databinding.ScanResultBinding as LottieMessageBinding
import turbo.aka.megatron.R
import outside.trigger.core.StringDecoder
import app.main.ui.compress.image.ImageCompressViewModel

class LottieMessageFragment : BaseLottieFragment<ImageCompressViewModel>(R.layout.reQkztamo2lfmfbb) {

    val binding: LottieMessageBinding by ViewBindingDelegate(LottieMessageBinding::class.java)

    /**
     * Scoping to the activity gives this fragment the same view model instance as other fragments
     * of that activity.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    override fun getProgressScale(): Float = 1.6f

    override fun setupViews() {
        val lottieView = binding.lottieView
        startAnim(
            lottieView,
            getString(R.string.sEsJstamo2slkkfk),
            getString(R.string.sEsJstamo2slkkfr)
        )

        // Arguments can be null, and then message is null too.
        val message = arguments?.getString(
            StringDecoder.decodeString(
                byteArrayOf(14, 9, 5, 27, 11, 9, 30),
                byteArrayOf(0)
            )
        )
        // Fall back to the default text when no message was passed in
        binding.tvContent.text = message ?: getString(R.string.sTZRjaitamo2slkdjy)
        // Runs after the views are bound, passing the activity to the view model.
        viewModel.attach(requireActivity())
    }

    companion object {
        fun newInstance(message: String?): LottieMessageFragment {
            return LottieMessageFragment().apply {
                arguments = Bundle().also { args ->
                    message?.let { content ->
                        args.putCharSequence(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), content)
                    }
                }
            }
        }
    }
}
