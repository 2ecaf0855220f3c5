/*
 * Shows an intro screen that plays the base class's looping Lottie animation while the
 * activity-scoped view model loads its data. setupViews reads the animation name and image folder
 * from string resources, starts the animation and sets the content text. onAfterBind ties the end
 * of the animation to the data status through observeResult.
 */
package ralritro.rlmkexe

import androidx.lifecycle.ViewModelStoreOwner
import appmanager.feature.apps.list.viewmodel.AppListViewModel
import app.ui.util.ViewBindingDelegate
import cleaner.feature.ui.databinding.ScanResultBinding
import turbo.aka.megatron.R

class LottieIntroFragment : BaseLottieFragment<AppListViewModel>(R.layout.reQkztamo2lfmezz) {
    private val binding by ViewBindingDelegate(ScanResultBinding::class.java)

    /**
     * Using the activity as store owner shares the AppListViewModel instance with the activity's
     * other fragments and keeps it alive after this fragment is gone.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner = requireActivity()

    // Busy loop without any effect
    private fun delay56() {
        var i = 0
        while (i < 56) {
            i++
        }
    }

    /**
     * A loading status keeps the animation looping until the data succeeds or fails.
     */
    override fun onAfterBind() {
        observeResult(viewModel.getData())
    }

    /**
     * Uses the same doubling as getSimpleClassTag, so "Foo" gives "FooFoo".
     */
    fun getDoubledSimpleName(): String {
        val className = this::class.java.simpleName ?: String()
        return if (className.isEmpty()) {
            className
        } else {
            className + className
        }
    }

    // Busy loop without any effect
    fun delay59() {
        var i = 0
        while (i < 59) {
            i++
        }
    }

    override fun setupViews() {
        val lottieAnim = binding.lottieView

        delay56()
        delay56()
        delay59()
        delay59()
        delay59()
        delay59()
        delay56()
        delay56()
        delay56()

        val animationName = getString(R.string.sEsJstamo2slkkhz)

        delay59()
        delay56()
        delay59()
        delay59()

        val imageFolder = getString(R.string.sEsJstamo2slkkid)

        delay56()
        delay59()
        delay56()
        delay56()
        delay59()
        delay59()
        getDoubledSimpleName()
        delay56()
        delay59()
        delay56()

        // No pathText is passed, so the progress listener has no view to update.
        startAnim(lottieAnim, animationName, imageFolder)
        val contentText = binding.tvContent
        delay59()
        getDoubledSimpleName()

        contentText.text = getString(R.string.sTZRjaitamo2slkdki)

        getDoubledSimpleName()
    }
}
