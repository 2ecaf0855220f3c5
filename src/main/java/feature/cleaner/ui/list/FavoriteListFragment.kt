/*
 * Lists the audio items of the LargeFilesViewModel in the base selectable list, with the host
 * activity as view model store owner. Each emission of audioLiveData replaces the adapter's whole
 * list through setList.
 */
package feature.cleaner.ui.list

import androidx.lifecycle.ViewModelStoreOwner
import app.main.ui.compress.image.LargeFilesViewModel

class FavoriteListFragment : BaseListFragment<LargeFilesViewModel>() {
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        return requireActivity()
    }

    override fun onFinishSetup() {
        // The fragment is the lifecycle owner, so the list is only updated while it is active.
        viewModel.audioLiveData.observe(this) { adapter.setList(it) }
    }

    private fun classTag(): String {
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    private fun tagFromClassName(): String {
        classTag()
        val clazz = javaClass
        val simpleName = clazz.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    private fun pauseLoop() {
        for (i in 0 until 33) { }
    }

}
