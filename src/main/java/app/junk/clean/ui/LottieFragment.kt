package app.junk.clean.ui

import androidx.lifecycle.ViewModelStoreOwner
import ralritro.rlmkexe.BaseLottieFragment
import ralritro.rlmkexe.TextDecryptor
import app.main.ui.compress.image.AppListViewModel
import cleaner.feature.ui.databinding.ScanResultBinding as FragmentLottieBinding
import app.ui.util.ViewBindingDelegate
import turbo.aka.megatron.R

class LottieFragment : BaseLottieFragment<AppListViewModel>(
    R.layout.fragment_lottie
) {

    val binding: FragmentLottieBinding by ViewBindingDelegate(FragmentLottieBinding::class.java)

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }

    override fun onAfterBind() {
        bindStateLiveData(viewModel.stateLiveData)
    }

    override fun setupViews() {
        val lottieView = binding.lottieView
        doubledSimpleName()
        doubledSimpleName()
        doubledSimpleName()
        doubledSimpleName()
        pause62()
        pause62()
        val animationName = getString(R.string.anim_key)
        pause62()
        doubledSimpleName()
        pause17()
        pause17()
        doubledSimpleName()
        pause17()
        pause62()
        doubledSimpleName()
        pause17()
        val imageFolder = getString(R.string.anim_path)
        doubledSimpleName()
        pause62()
        doubledSimpleName()
        doubledSimpleName()
        doubledSimpleName()
        startAnim(lottieView, animationName, imageFolder, binding.tvPath)
        doubledSimpleName()
        val tvContent = binding.tvContent
        doubledSimpleName()
        pause62()
        val content = getString(R.string.lottie_content)
        doubledSimpleName()
        pause17()
        pause62()
        pause17()
        pause62()
        pause17()
        pause62()
        doubledSimpleName()
        doubledSimpleName()
        doubledSimpleName()
        pause17()
        pause17()
        tvContent.text = TextDecryptor.decrypt(content)
        pause62()
        pause62()
    }

    fun doubledSimpleName(): String {
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun pause17() {
        for (i in 0 until 17) {
        }
    }

    private fun pause62() {
        for (i in 0 until 62) {
        }
    }
}
