/*
 * Lists the photo entries of a LargeFilesViewModel, replacing the adapter's items with each list
 * that photoLiveData emits. Its view model store owner is the host activity, so a view model
 * obtained through that owner lives as long as the activity and can be shared with sibling
 * fragments that use the same owner.
 */
package feature.cleaner.ui.list

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner

import app.main.ui.compress.image.LargeFilesViewModel

class LargeItemGridFragment : BaseListFragment<LargeFilesViewModel>() {

    /**
     * Returns the simple class name written twice, or the empty name unchanged.
     */
    private fun simpleNameDoubled2() : String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
    private fun pauseMidway() {
        for (i in 0 until 12 + 71) {
            // Some noop
        }
    }
    fun pauseStart() {
        for (i in 0 until 49 + 11) {
            // Some noop
        }
        pauseAfter()
    }

    fun refreshTitle() {
        for (i in 0 until 25 + 14) {
            // Some noop
        }
        simpleNameDoubled2()
    }


    fun pauseAfter() {
        for (i in 0 until 18 + 16) {
            // Some noop
        }
    }

    override fun onFinishSetup() {

        // 观察大文件数据
        viewModel.photoLiveData.observe(this, Observer {

            adapter.setList(it)
        })
    }

    /**
     * Scoping to the activity keeps view model state across this fragment's recreation while the
     * activity lives.
     */
    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }
}
