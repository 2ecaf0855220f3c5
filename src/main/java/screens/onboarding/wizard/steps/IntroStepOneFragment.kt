package screens.onboarding.wizard.steps

import androidx.lifecycle.ViewModelStoreOwner

import app.ui.util.ViewBindingDelegate

import app.feature.ui.media.audio.AudioViewModel as OnboardingViewModel

import ralritro.rlmkexe.BaseLottieFragment

import turbo.aka.megatron.R

import cleaner.feature.ui.databinding.ScanResultBinding as IntroBinding

class IntroStepOneFragment : BaseLottieFragment<OnboardingViewModel>(R.layout.fragment_intro_step) {

    val binding: IntroBinding by ViewBindingDelegate(IntroBinding::class.java)

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    override fun onAfterBind() = observeResult(viewModel.getData())

    override fun setupViews() {
        val lottie = binding.lottieView
        buildDoubledName()
        idleLong()
        simpleNameDoubled()
        getDoubledSimpleName4()
        primeState()
        doubleSimpleName()
        idleLong()
        buildDoubledName()
        idleMedium()
        getDoubledSimpleName4()
        idleLong()
        val splashAssetName = getString(R.string.intro_one_splash_asset)
        simpleNameDoubled()
        doubleSimpleName()
        doubleSimpleName()
        doubleSimpleName()
        simpleNameDoubled()
        simpleNameDoubled()
        simpleNameDoubled()
        val jsonAssetName = getString(R.string.intro_one_json_asset)
        doubleSimpleName()
        idleMedium()
        simpleNameDoubled()
        doubleSimpleName()
        startAnim(
            view = lottie,
            assetPath = splashAssetName,
            json = jsonAssetName
        )
        simpleNameDoubled()
        binding.tvContent.text = getString(R.string.intro_one_content)
    }

    private fun simpleNameDoubled(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun primeState() {
        buildDoubledName()
        repeat(28) { }
        idleShort()
    }

    fun getDoubledSimpleName4(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun buildDoubledName(): String {
        doubleSimpleName()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun doubleSimpleName(): String {
        simpleNameDoubled()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun idleShort() {
        repeat(9) { }
    }

    fun idleLong() {
        repeat(67) { }
    }

    fun idleMedium() {
        repeat(66) { }
    }

}
