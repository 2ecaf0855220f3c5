/*
 * Gives list screens one lazily created LiveData of load status over a list of items, each item
 * holding its own selection flag.
 */
package app.main.ui.compress.image

import androidx.lifecycle.MutableLiveData
import app.core.base.viewmodel.LaunchViewModel
import app.core.ui.common.ViewStatus

abstract class BaseListViewModel<T : BaseListViewModel.SelectedItem?> : LaunchViewModel() {
    val deleteRequestCode: Int = 256
    /**
     * Created on the first getData call, then the same instance is returned, so every poster and
     * observer shares it.
     */
    private val liveData = lazy { MutableLiveData<ViewStatus<List<T>>>() }

    fun getData(): MutableLiveData<ViewStatus<List<T>>> {
        return liveData.value
    }

    open class SelectedItem(var selected: Boolean = false) {
        fun toggleSelected() {
            selected = !selected
        }
    }
}
