/*
 * Lists the video entries of a LargeFilesViewModel, replacing the adapter's items with each list
 * that videoLiveData emits. The view model store owner is the host activity, so a view model
 * obtained through it can be shared with the grid and list fragments when they use the same owner.
 */
package feature.cleaner.ui.list

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner

import app.main.ui.compress.image.LargeFilesViewModel

class LargeItemPagerFragment : BaseListFragment<LargeFilesViewModel>() {

    private fun warmUpPause() {
        for (i in 0 until 3 + 5) {
            // Some noop
        }
        pauseShort()
        pauseLonger()
    }

    /**
     * Computes the doubled class name and drops it, then runs an empty loop of 38 steps.
     */
    fun prepareTitle() {
        titleDoubled()
        for (i in 0 until 38) {
            // Some noop
        }
    }
    private fun pauseShort() {
        for (i in 0 until 22 + 5) {
            // Some noop
        }
    }fun titleDoubled() : String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
    private fun pauseLonger() {
        for (i in 0 until 68 + 18) {
            // Some noop
        }
    }


    override fun onFinishSetup() {

        // 观察大文件数据
        viewModel.videoLiveData.observe(this, Observer {

            // Each emitted list replaces the adapter's current items.
            adapter.setList(it)
        })
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }
}
