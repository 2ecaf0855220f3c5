package appmanager.feature.apps.list.viewmodel

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

// Suspend block that reloads the app list of the given view model
internal fun deletedLoadApps(viewModel: AppListViewModel, activity: Activity): suspend CoroutineScope.() -> Unit = {
    viewModel.loadApps(activity)
}
