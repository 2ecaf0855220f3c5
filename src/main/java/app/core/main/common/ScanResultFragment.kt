package app.core.main.common

import androidx.lifecycle.ViewModelStoreOwner
import app.main.ui.compress.image.ResultViewModel
import app.ui.util.ViewBindingDelegate
import ralritro.rlmkexe.BaseLottieFragment
import ralritro.rlmkexe.CryptoHelper
import turbo.aka.megatron.R
import feature.cleaner.ui.list.ScanResultBinding

class ScanResultFragment : BaseLottieFragment<ResultViewModel>(R.layout.reQkztamo2lfmezz) {

    val binding by ViewBindingDelegate(ScanResultBinding::class.java)

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = requireActivity()

    override fun onAfterBind() {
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
        tvContent.text = CryptoHelper.decrypt(text)
        classNameTag()
    }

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
