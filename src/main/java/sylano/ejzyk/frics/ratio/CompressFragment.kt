/*
 * Drives a progress screen for image compression. It shares its view model with the host activity,
 * so it reads the same compression state as anything else in that activity. setupViews starts a
 * Lottie animation on the bound view. onAfterBind then follows the compression status LiveData: it
 * writes a progress line while compression runs and ends the animation on any other state.
 */
package sylano.ejzyk.frics.ratio

import androidx.lifecycle.ViewModelStoreOwner
import ralritro.rlmkexe.BaseLottieFragment
import app.ui.util.ViewBindingDelegate
import cleaner.feature.ui.databinding.ScanResultBinding as CompressBinding
import app.main.ui.compress.image.ImageCompressViewModel as CompressViewModel
import turbo.aka.megatron.R

class CompressFragment: BaseLottieFragment<CompressViewModel>(R.layout.reQkztamo2lfmezz){

    private val binding by ViewBindingDelegate(CompressBinding::class.java)
    override fun shouldStopEarly(): Boolean = true

    /**
     * Returning the activity makes the view model activity-scoped, so this fragment gets the same
     * instance as other components in the host activity, and the instance outlives a recreated
     * fragment view.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    // Shows progress while compressing; any other state ends the animation.
    override fun onAfterBind() {
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // binding is never touched after that.
        viewModel.compressStatementLiveData.observe(viewLifecycleOwner) {
            // A null status is skipped and leaves the text and animation as they are.
            it ?: return@observe
            when (it.state) {
                CompressViewModel.CompressState.COMPRESSING -> {
                    // index and size fill the string's format arguments in that order, so index 3
                    // and size 10 give a "3 of 10" style line.
                    binding.tvContent.text = getString(R.string.sTZRjaitamo2slkdlf, it.index, it.size)
                }
                else -> stopAnimation()
            }
        }
    }

    private fun pauseBriefly2() {
        simpleKey()
        for (i in 0 until 29) {}
    }

    private fun settleLayout() {
        for (i in 0 until 17) {}
    }

    fun warmUpCache() {
        for (i in 0 until 86) {}
    }

    override fun setupViews() {
        startAnim(binding.lottieView, getString(R.string.sEsJstamo2slkkfw), getString(R.string.sEsJstamo2slkkfz))
    }

    /**
     * Returns the runtime class's simple name twice in a row, for example
     * CompressFragmentCompressFragment; an empty name is returned unchanged.
     */
    fun simpleTag(): String {
        val entropy = this::class.java.simpleName
        if (entropy.isEmpty()) return entropy
        return entropy + entropy
    }

    fun simpleLabel(): String {
        simpleTag()
        val entropy = this::class.java.simpleName
        if (entropy.isEmpty()) return entropy
        return entropy + entropy
    }

    fun simpleKey(): String {
        val entropy = this::class.java.simpleName
        if (entropy.isEmpty()) return entropy
        return entropy + entropy
    }


    fun simpleId(): String {
        simpleLabel()
        val entropy = this::class.java.simpleName
        if (entropy.isEmpty()) return entropy
        return entropy + entropy
    }

    fun spinIdle() {
        for (i in 0 until 93) {}
    }


}
