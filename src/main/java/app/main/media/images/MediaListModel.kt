/*
 * Base view model for the media pickers. Subclasses fill itemsLiveData from getData and override
 * delete, and both defaults do nothing.
 */
package app.main.media.images

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.core.base.viewmodel.LaunchViewModel
import app.main.ui.compress.image.BaseListViewModel

// The base of the media pickers' view models: the list they load and the delete of a selection
abstract class MediaListModel<T : MediaListModel.Item> : LaunchViewModel() {
    // request code of the system's delete request
    val deleteRequestCode: Int = 256

    // the loaded items
    val itemsLiveData = MutableLiveData<List<T>>()

    // date pattern of the items' dates
    open fun datePattern(): String = "yyyy-MM-dd"

    /**
     * The default does nothing, so itemsLiveData holds no value until a subclass posts a list.
     */
    open fun getData(context: Context) {}

    open fun <R : Item> delete(activity: Activity, list: List<R>) {}

    /**
     * A selectable list entry that gives its date, type and size as ready-made display strings.
     */
    abstract class Item : BaseListViewModel.SelectedItem() {
        abstract val date: String
        abstract val type: String
        abstract val size: String
    }
}
