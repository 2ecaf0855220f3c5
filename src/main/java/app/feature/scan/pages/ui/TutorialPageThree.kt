/*
 * Sets up the third tutorial page on a LargeFilesViewModel. It takes the Lottie view, path label
 * and content label from a ScanResultBinding and loads the page's animation, path and content
 * strings. It passes the first four to startAnim before setting the content text. After binding it
 * hands the view model's stateLiveData to bindStateLiveData, and the view model comes from the
 * host activity's store. The private helpers run counted empty loops and compute the doubled class
 * name, and none of them touch views or fragment state.
 */
package app.feature.scan.pages.ui

import androidx.lifecycle.ViewModelStoreOwner
import ralritro.rlmkexe.BaseLottieFragment
import app.ui.util.ViewBindingDelegate
import cleaner.feature.ui.databinding.ScanResultBinding
import app.main.ui.compress.image.LargeFilesViewModel
import turbo.aka.megatron.R

class TutorialPageThree : BaseLottieFragment<LargeFilesViewModel>(R.layout.fragment_tutorial_page) {

    val binding by ViewBindingDelegate(ScanResultBinding::class.java)

    /**
     * Loops 74 times with an empty body, then computes the doubled class name once.
     */
    fun pauseLong3() {
        for (i in 0 until 74) { }
        getDoubledSimpleName7()
    }

    private fun pauseMedium() {
        for (i in 0 until 26) { }
    }

    private fun pauseTiny() {
        for (i in 0 until 17) { }
    }

    override fun setupViews() {
        val lottieView = binding.lottieView
        getDoubledSimpleName8()
        getDoubledSimpleName7()
        getDoubledSimpleName8()
        getDoubledSimpleName8()
        warmUp()
        warmUp()
        getDoubledSimpleName7()
        pauseTiny()
        pauseLong3()
        pauseLong3()
        pauseTiny()
        val animation = getString(R.string.tutorial_page_three_animation)
        warmUp()
        pauseMedium()
        getDoubledSimpleName7()
        pauseLong3()
        pauseTiny()
        warmUp()
        pauseTiny()
        val path = getString(R.string.tutorial_page_three_path)
        pauseLong3()
        getDoubledSimpleName8()
        pauseTiny()
        getDoubledSimpleName8()
        pauseMedium()
        pauseLong3()
        getDoubledSimpleName7()
        getDoubledSimpleName8()
        val tvPath = binding.tvPath
        pauseTiny()
        startAnim(lottieView, animation, path, tvPath)
        warmUp()
        val tvContent = binding.tvContent
        pauseTiny()
        pauseLong3()
        warmUp()
        getDoubledSimpleName8()
        tvContent.text = getString(R.string.tutorial_page_three_content)
        getDoubledSimpleName7()
        getDoubledSimpleName8()
        pauseLong3()
    }

    private fun getDoubledSimpleName7(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) {
            name
        } else {
            name + name
        }
    }

    /**
     * Calls getDoubledSimpleName7 first, then builds the same result again: the simple class name
     * concatenated with itself, or an empty string when the name is empty.
     */
    fun getDoubledSimpleName8(): String {
        getDoubledSimpleName7()
        val name = javaClass.simpleName
        return if (name.isEmpty()) {
            name
        } else {
            name + name
        }
    }

    override fun onAfterBind() {
        // Binds stateLiveData, whereas the second page binds deleteStateLiveData of the same view
        // model type.
        bindStateLiveData(viewModel.stateLiveData)
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    /**
     * Each call runs pauseTiny, a 12-pass empty loop and two getDoubledSimpleName8 calls, and each
     * of those calls getDoubledSimpleName7 in turn.
     */
    private fun warmUp() {
        pauseTiny()
        for (i in 0 until 12) { }
        getDoubledSimpleName8()
        getDoubledSimpleName8()
    }

}
