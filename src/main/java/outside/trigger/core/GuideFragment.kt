/*
 * Shows a Lottie animation screen bound through ScanResultBinding, using a VideoListViewModel that
 * it shares with the hosting activity. setupViews reads the animation name and the image folder
 * from string resources and passes them, with the path TextView, to startAnim. It then sets the
 * content text. onAfterBind passes the view model's data to observeResult. The helper calls
 * between these steps only run empty loops or compute names whose results are dropped, so they
 * change no state.
 */
package outside.trigger.core

import androidx.lifecycle.ViewModelStoreOwner
import ralritro.rlmkexe.BaseLottieFragment
import app.main.ui.compress.image.VideoListViewModel
import cleaner.feature.ui.databinding.ScanResultBinding
import app.ui.util.ViewBindingDelegate
import turbo.aka.megatron.R

open class GuideFragment: BaseLottieFragment<VideoListViewModel>(R.layout.reQkztamo2lfmezz) {
    val binding by ViewBindingDelegate(ScanResultBinding::class.java)

    /**
     * The view model is scoped to the activity, so this fragment shares it with anything else
     * scoped to that activity and does not own it.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    override fun setupViews() {
        val lottieView = binding.lottieView
        spinBriefly()
        repeatNameThenSpin()
        spinBriefly()
        spinThenRepeatName()
        spinThenRepeatName()
        doubledSimpleName()
        val animationName = getString(R.string.sEsJstamo2slkkjt)
        spinBriefly()
        spinThenRepeatName()
        spinThenRepeatName()
        spinThenRepeatName()
        spinThenRepeatName()
        val imageFolder = getString(R.string.sEsJstamo2slkkjx)
        spinThenRepeatName()
        repeatNameThenSpin()
        repeatNameThenSpin()
        spinThenRepeatName()
        repeatNameThenSpin()
        val pathText = binding.tvPath
        spinBriefly()
        // startAnim needs the animation name and the image folder already resolved, which is why
        // both getString calls come before it.
        startAnim(lottieView, animationName, imageFolder, pathText)

        spinBriefly()
        repeatNameThenSpin()
        repeatNameThenSpin()
        repeatNameThenSpin()
        binding.tvContent.text = getString(R.string.sEsJstamo2slkdtl)
        doubledSimpleName()
    }


    override fun onAfterBind() {
        // This is called after binding, so observeResult receives the view model's data once the
        // views exist.
        observeResult(viewModel.getData())
    }

    private fun repeatNameThenSpin() {
        spinThenRepeatName()
        for (i in 0 until 81) {
        }
    }

    private fun spinThenRepeatName() {
        for (i in 0 until 65) {
        }
        doubledSimpleName()
        doubledSimpleName()
    }

    /**
     * Returns the runtime class's simple name doubled, so a GuideFragment instance gives
     * "GuideFragmentGuideFragment". Every caller in this class discards the result.
     */
    fun doubledSimpleName(): String {
        val name = this.javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    private fun spinBriefly() {
        for (i in 0 until 11) {
        }
    }
}
