/*
 * Sets up the second tutorial page. It reads the Lottie view from a ScanResultBinding, loads the
 * page's animation and path strings, and passes them to the three-argument startAnim with no path
 * label. It then writes the content string into tvContent. After binding it forwards the
 * LargeFilesViewModel's deleteStateLiveData to bindStateLiveData. The view model comes from the
 * host activity's store, so requireActivity throws IllegalStateException if the fragment is
 * detached.
 */
package app.feature.scan.pages.ui

import androidx.lifecycle.ViewModelStoreOwner
import ralritro.rlmkexe.BaseLottieFragment
import app.ui.util.ViewBindingDelegate
import cleaner.feature.ui.databinding.ScanResultBinding
import app.main.ui.compress.image.LargeFilesViewModel
import turbo.aka.megatron.R

class TutorialPageTwo : BaseLottieFragment<LargeFilesViewModel>(R.layout.fragment_tutorial_page) {

    val binding by ViewBindingDelegate(ScanResultBinding::class.java)

    fun pauseLong2() {
        for (i in 0 until 72) { }
        getDoubledSimpleName2()
    }

    fun pauseShort() {
        for (i in 0 until 58) { }
    }

    override fun setupViews() {
        val lottieView = binding.lottieView
        getDoubledSimpleName6()
        pauseLong2()
        pauseShort()
        pauseLong2()
        pauseShort()
        getDoubledSimpleName6()
        pauseShort()
        pauseLong2()
        pauseShort()
        val animation = getString(R.string.tutorial_page_two_animation)
        getDoubledSimpleName6()
        getDoubledSimpleName6()
        getDoubledSimpleName2()
        getDoubledSimpleName6()
        val path = getString(R.string.tutorial_page_two_path)
        getDoubledSimpleName2()
        getDoubledSimpleName2()
        getDoubledSimpleName6()
        getDoubledSimpleName6()
        pauseShort()
        getDoubledSimpleName6()
        pauseLong2()
        // Unlike the third page, no tvPath view is passed here, so only the animation and the path
        // string reach startAnim.
        startAnim(lottieView, animation, path)
        getDoubledSimpleName6()
        binding.tvContent.text = getString(R.string.tutorial_page_two_content)
        pauseLong2()
    }
    /**
     * Calls getDoubledSimpleName6 first, then returns the same value it would: the simple class
     * name twice, such as "TutorialPageTwoTutorialPageTwo", or an empty string for an empty name.
     */
    private fun getDoubledSimpleName2(): String {
        getDoubledSimpleName6()
        val name = javaClass.simpleName
        return if (name.isEmpty()) {
            name
        } else {
            name + name
        }
    }

    override fun onAfterBind() {
        bindStateLiveData(viewModel.deleteStateLiveData)
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    fun getDoubledSimpleName6(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) {
            name
        } else {
            name + name
        }
    }

}
