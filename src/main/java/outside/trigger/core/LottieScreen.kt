/*
 * Shows a Lottie animation screen backed by a VideoListViewModel scoped to the host activity. It
 * starts the animation with two string resources, sets the content text, and after binding passes
 * the view model's data to observeResult.
 */
package outside.trigger.core

import androidx.lifecycle.ViewModelStoreOwner
import app.main.ui.compress.image.VideoListViewModel
import app.ui.util.ViewBindingDelegate
import ralritro.rlmkexe.BaseLottieFragment
import cleaner.feature.ui.databinding.ScanResultBinding
import turbo.aka.megatron.R

open class LottieScreen : BaseLottieFragment<VideoListViewModel>(R.layout.reQkztamo2lfmezz) {
    val binding: ScanResultBinding by ViewBindingDelegate(ScanResultBinding::class.java)

    /**
     * Returning the activity as the store owner ties the view model to the activity rather than to
     * this fragment, so it outlives the fragment.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    override fun setupViews() {
        startAnim(
            binding.lottieView,
            getString(R.string.sEsJstamo2slkkjj),
            getString(R.string.sEsJstamo2slkkjn)
        )
        binding.tvContent.text = getString(R.string.sTZRjaitamo2slkdki)
    }

    override fun onAfterBind() {
        observeResult(viewModel.getData())
    }
}
