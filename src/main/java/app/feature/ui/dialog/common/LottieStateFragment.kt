package app.feature.ui.dialog.common

import androidx.lifecycle.ViewModelStoreOwner
import ralritro.rlmkexe.BaseLottieFragment
import app.main.ui.compress.image.ContactsViewModel
import cleaner.feature.ui.databinding.ScanResultBinding
import app.ui.util.ViewBindingDelegate

/**
 * Lottie state display fragment
 *
 * Shows a Lottie animation together with a status text.
 */
class LottieStateFragment :
    BaseLottieFragment<ContactsViewModel>(turbo.aka.megatron.R.layout.reQkztamo2lfmezz) {

    // Share the view model with the hosting activity
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    private val binding by ViewBindingDelegate(ScanResultBinding::class.java)

    override fun setupViews() {
        startAnim(
            binding.lottieView,
            getString(turbo.aka.megatron.R.string.sEsJstamo2slkkhc),
            getString(turbo.aka.megatron.R.string.sEsJstamo2slkkhd)
        )
        binding.tvContent.setText(getString(turbo.aka.megatron.R.string.sTZRjaitamo2slkdki))
    }

    override fun onAfterBind() {
        observeResult(viewModel.getData())
    }
}
