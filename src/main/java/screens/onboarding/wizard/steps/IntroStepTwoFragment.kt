package screens.onboarding.wizard.steps

import androidx.lifecycle.ViewModelStoreOwner

import app.ui.util.ViewBindingDelegate

import app.feature.ui.media.audio.AudioViewModel as OnboardingViewModel

import ralritro.rlmkexe.BaseLottieFragment

import turbo.aka.megatron.R

import cleaner.feature.ui.databinding.ScanResultBinding as IntroBinding

class IntroStepTwoFragment : BaseLottieFragment<OnboardingViewModel>(R.layout.fragment_intro_step) {

    val binding: IntroBinding by ViewBindingDelegate(IntroBinding::class.java)

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    override fun onAfterBind() = observeResult(viewModel.getData())

    override fun setupViews() {
        val lottie = binding.lottieView
        warmUp()
        simpleNameTwice()
        getSimpleNameOnce()
        idleBrief()
        idleBrief()
        doubleNameHelper()
        val splashAssetName = getString(R.string.intro_two_splash_asset)
        warmLoop()
        idleBrief()
        idleBrief()
        idleBrief()
        getSimpleNameOnce()
        doubleNameHelper()
        chainedDoubledName()
        warmLoop()
        warmUp()
        val jsonAssetName = getString(R.string.intro_two_json_asset)
        getSimpleNameOnce()
        doubleNameHelper()
        val tvPath = binding.tvPath
        warmUp()
        chainedDoubledName()

        startAnim(
            view = lottie,
            assetPath = splashAssetName,
            json = jsonAssetName,
            pathText = tvPath
        )
        binding.tvContent.text = getString(R.string.intro_two_content)
        doubleNameHelper()
        warmLoop()
    }

    private fun simpleNameTwice(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun chainedDoubledName(): String {
        doubleNameHelper()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun doubleNameHelper(): String {
        simpleNameTwice()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun warmUp() {
        repeat(15) { }
        chainedDoubledName()
    }

    fun getSimpleNameOnce(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun warmLoop() {
        repeat(82) { }
    }

    fun idleBrief() {
        repeat(37) { }
    }

}
