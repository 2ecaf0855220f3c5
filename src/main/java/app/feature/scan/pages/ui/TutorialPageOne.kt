/*
 * Sets up the first tutorial page. It reads the Lottie view and path label from the view binding,
 * loads the page's animation, path and content strings from resources, and hands the first four to
 * setupAnimation from BaseLottieFragment. It then shows the content text after passing it through
 * TextFormatter.format. The TutorialViewModel comes from the host activity's store, and no
 * LiveData is bound after binding.
 */
package app.feature.scan.pages.ui

import androidx.lifecycle.ViewModelStoreOwner
import ralritro.rlmkexe.BaseLottieFragment
import app.base.TextFormatter
import app.ui.util.ViewBindingDelegate
import app.core.view.databinding.FragmentTutorialPageBinding
import app.feature.tutorial.presentation.viewmodel.TutorialViewModel
import turbo.aka.megatron.R

class TutorialPageOne : BaseLottieFragment<TutorialViewModel>(R.layout.fragment_tutorial_page) {

    /**
     * The binding is resolved through ViewBindingDelegate with FragmentTutorialPageBinding, which
     * matches the fragment_tutorial_page layout passed to the constructor.
     */
    val binding by ViewBindingDelegate(FragmentTutorialPageBinding::class.java)

    fun pauseShort() {
        for (i in 0 until 25) { }
    }

    /**
     * Strings are read through getString, which needs the fragment attached to a context. The
     * content text is set only after the animation has been handed to setupAnimation.
     */
    override fun setupViews() {
        val lottieView = binding.lottieView
        pauseShort()
        getDoubledSimpleName5()
        pauseShort()
        getDoubledSimpleName5()
        getDoubledSimpleName5()
        pauseShort()
        getDoubledSimpleName5()
        getDoubledSimpleName5()
        pauseShort()
        getDoubledSimpleName5()
        getDoubledSimpleName5()
        pauseShort()
        pauseShort()
        getDoubledSimpleName5()
        getDoubledSimpleName5()
        getDoubledSimpleName5()
        val animation = getString(R.string.tutorial_page_one_animation)
        pauseShort()
        getDoubledSimpleName5()
        getDoubledSimpleName5()
        getDoubledSimpleName5()
        pauseShort()
        pauseShort()
        pauseShort()
        pauseShort()
        getDoubledSimpleName5()
        val path = getString(R.string.tutorial_page_one_path)
        pauseShort()
        getDoubledSimpleName5()
        getDoubledSimpleName5()
        val tvPath = binding.tvPath
        pauseShort()
        setupAnimation(lottieView, animation, path, tvPath)
        val tvContent = binding.tvContent
        getDoubledSimpleName5()
        pauseShort()
        val content = getString(R.string.tutorial_page_one_content)
        pauseShort()
        getDoubledSimpleName5()
        pauseShort()
        getDoubledSimpleName5()
        tvContent.text = TextFormatter.format(content)
        pauseShort()
        pauseShort()
    }

    /**
     * Returns the runtime simple class name written twice, so "TutorialPageOne" gives
     * "TutorialPageOneTutorialPageOne"; an empty name comes back unchanged.
     */
    fun getDoubledSimpleName5(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) {
            name
        } else {
            name + name
        }
    }

    override fun onAfterBind() {
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. Scoping to
     * the activity ties the view model to the activity's store rather than to this fragment.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()
}
