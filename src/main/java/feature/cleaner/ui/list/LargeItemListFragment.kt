/*
 * Lists the entries that otherLiveData emits from a LargeFilesViewModel and swaps each new list
 * into the adapter. The view model store owner is the host activity, so a view model obtained
 * through it outlives this fragment and can be shared with sibling fragments that use the same
 * owner.
 */
package feature.cleaner.ui.list

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner

import app.main.ui.compress.image.LargeFilesViewModel

class LargeItemListFragment : BaseListFragment<LargeFilesViewModel>() {

    private fun warmUpTitle() {
        for (i in 0 until 22 + 23) {
            // Some noop
        }
        titleDoubled()
    }

    fun warmUpLoop() {
        for (i in 0 until 5 + 9) {
            // Some noop
        }
    }

    /**
     * Returns the simple class name written twice, so "LargeItemListFragment" gives
     * "LargeItemListFragmentLargeItemListFragment"; an empty name comes back unchanged.
     */
    fun titleDoubled() : String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
    fun titleDoubledPlain() : String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
    /**
     * Calls titleDoubledPlain and drops its result, then returns the same doubled name.
     */
    fun titleDoubledChecked() : String {
        titleDoubledPlain()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
    /**
     * Calls titleDoubled and drops its result, then returns the same doubled name.
     */
    fun titleDoubledWrapped() : String {
        titleDoubled()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
    
    override fun onFinishSetup() {

        // 观察大文件数据
        viewModel.otherLiveData.observe(this, Observer {
            // Each emission replaces the whole item list rather than appending to it.
            adapter.setList(it)
        })
    }

    override fun getViewModelStoreOwner(): ViewModelStoreOwner {
        return requireActivity()
    }
}
