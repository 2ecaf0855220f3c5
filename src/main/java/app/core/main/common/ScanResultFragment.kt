/*
 * Shows the scan screen for ScanActivity. After binding, it observes the view model's state
 * LiveData. setupViews starts the lottie animation with two plain string resources as title and
 * content, then sets tvContent to a decrypted resource. The view model is taken from the host
 * activity's store.
 */
package app.core.main.common

import androidx.lifecycle.ViewModelStoreOwner
import cleaner.ui.clean.superclean.viewmodel.SuperCleanViewModel
import app.ui.util.ViewBindingDelegate
import ralritro.rlmkexe.BaseLottieFragment
import ralritro.rlmkexe.TextDecryptor
import turbo.aka.megatron.R
import cleaner.feature.ui.databinding.ScanResultBinding

class ScanResultFragment : BaseLottieFragment<SuperCleanViewModel>(R.layout.reQkztamo2lfmezz) {

    val binding by ViewBindingDelegate(ScanResultBinding::class.java)

    /**
     * Using the host activity as the store owner means this fragment gets the view model from that
     * activity's store, shared with the activity's other fragments that do the same.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    override fun onAfterBind() {
        // Observing the state LiveData begins only after binding, so state updates arrive once the
        // views exist.
        bindStateLiveData(viewModel.stateLiveData)
    }

    private fun classTag(): String {
        classNameTag()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    override fun setupViews() {
        val lottieView = binding.lottieView
        spinPause()
        spinPause()
        spinPause()
        classNameTag()
        spinDelay()
        classTag()
        spinDelay()
        classNameTag()
        val title = getString(R.string.sEsJstamo2slkkhc)
        classNameTag()
        spinPause()
        spinPause()
        classTag()
        val content = getString(R.string.sEsJstamo2slkkhd)
        spinPause()
        spinPause()
        spinPause()
        classTag()
        classNameTag()
        classTag()
        // Title and content go to startAnim as plain resources, unlike the tvContent text, which
        // is decrypted first.
        startAnim(lottieView, title, content)

        val tvContent = binding.tvContent
        spinDelay()
        classNameTag()
        spinPause()
        val text = getString(R.string.sfwtamo2slkcs_)
        spinDelay()
        classNameTag()
        spinPause()
        spinDelay()
        tvContent.text = TextDecryptor.decrypt(text)
        classNameTag()
    }

    /**
     * Returns the simple class name doubled, or the empty name as it is.
     */
    fun classNameTag(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun spinPause() {
        repeat(54) {}
    }

    fun spinDelay() {
        repeat(56) {}
    }
}
