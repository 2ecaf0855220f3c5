/*
 * Shows an animated scanning screen bound to the AppListViewModel that it shares with its host
 * activity. Once binding finishes, it observes the view model's data. Setup starts the animation
 * on the bound lottie view with two string resources and the path text view, then fills in the
 * content text.
 */
package ralritro.rlmkexe

import androidx.lifecycle.ViewModelStoreOwner
import appmanager.feature.apps.list.viewmodel.AppListViewModel
import cleaner.feature.ui.databinding.ScanResultBinding
import app.ui.util.ViewBindingDelegate

class LottieGuideFragment :
    BaseLottieFragment<AppListViewModel>(turbo.aka.megatron.R.layout.reQkztamo2lfmezz) {
    val binding by ViewBindingDelegate(ScanResultBinding::class.java)

    /**
     * Returning the activity scopes the view model to it, so any other fragment that scopes
     * AppListViewModel to the same activity gets this same instance.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    override fun onAfterBind() {
        observeResult(viewModel.getData())
    }

    override fun setupViews() {
        binding.lottieView.let {
            startAnim(
                it,
                getString(turbo.aka.megatron.R.string.sEsJstamo2slkkih),
                getString(turbo.aka.megatron.R.string.sEsJstamo2slkkij),
                binding.tvPath
            )
        }
        binding.tvContent.text = getString(turbo.aka.megatron.R.string.sEsJstamo2slkdtl)
    }
}
