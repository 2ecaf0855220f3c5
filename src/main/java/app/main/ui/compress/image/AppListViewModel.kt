/*
 * Loads the installed user apps into a LiveData list of selectable items, and keeps a separate
 * integer state LiveData that showLoading sets to 1. loadData does the repository read inside
 * launch and posts the mapped list. Each AppItem keeps its own mutable selection flag, which
 * toggleSelected flips in place.
 */
package app.main.ui.compress.image

import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import app.core.base.viewmodel.LaunchViewModel
import appsource.data.AppRepository

class AppListViewModel : LaunchViewModel() {
    /**
     * Lazily created and holds no value until loadData posts the first list, so observers see
     * nothing before that.
     */
    val dataLiveData: MutableLiveData<List<AppItem>> by lazy {
        MutableLiveData()
    }

    /**
     * Selection lives on the item itself, so toggling changes the object already in the posted
     * list.
     */
    class AppItem(
        var name: String? = null,
        var icon: Drawable? = null,
        var selected: Boolean = false
    ) :
        OnToggle {
        fun toggleSelected() {
            selected = !selected
        }
    }

    /**
     * Calls doubledSimpleNameC and drops its result, then returns the runtime class's simple name
     * written twice, for example "Foo" becomes "FooFoo"; an empty name stays empty.
     */
    private fun doubledSimpleNameA(): String {
        doubledSimpleNameC()
        val sn = this::class.java.simpleName
        return if (sn.isEmpty()) sn else sn+sn
    }

    private fun doubledSimpleNameB(): String {
        doubledSimpleNameA()
        val sn = this::class.java.simpleName
        return if (sn.isEmpty()) sn else sn+sn
    }

    fun doubledSimpleNameC(): String {
        val sn = this::class.java.simpleName
        return if (sn.isEmpty()) sn else sn+sn
    }

    fun doubledSimpleNameD(): String {
        val sn = this::class.java.simpleName
        return if (sn.isEmpty()) sn else sn+sn
    }

    fun warmUpA() {
        for (i in 0 until 51) {
        }
    }

    fun warmUpB() {
        for (i in 0 until 5) {
        }
    }

    /**
     * Starts at 0; showLoading is the only shown writer and posts 1.
     */
    val stateLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(0)
    }
    var position = 0

    fun validateItems(list: List<AppItem>) {

    }

    // The installed user apps (name, icon)
    fun loadData() {
        // postValue can be called from any thread; only name and icon are copied, so every new
        // item starts unselected.
        launch({ dataLiveData.postValue(AppRepository.getApps(true).map { AppItem(it.name, it.icon) }) })
    }

    fun showLoading() {
        stateLiveData.postValue(1)
    }

    interface OnToggle
}
