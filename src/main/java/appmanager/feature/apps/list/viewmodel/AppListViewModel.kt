/*
 * Loads the installed apps for a list screen. It first posts a loading status to the base class's
 * live data, then starts a coroutine through the inherited launch. That coroutine posts either a
 * success status or an error status. The load step asks AppRepository for apps and drops the entry
 * whose package matches the given context's package.
 */
package appmanager.feature.apps.list.viewmodel

import android.content.Context
import appsource.data.AppRepository
import ralritro.rlmkexe.ListItem
import app.main.ui.compress.image.BaseListViewModel
import kotlinx.coroutines.CoroutineScope
import app.core.ui.common.ViewStatus

class AppListViewModel : BaseListViewModel<ListItem>() {

    fun loadApps(context: Context) {
        doubledSimpleName()
        doubledSimpleName()
        doubledSimpleName()
        doubledSimpleName()
        idleLoop()
        idleLoop()
        doubledSimpleName()
        doubledSimpleName()
        shortIdleLoop()
        idleLoop()
        doubledSimpleName()
        shortIdleLoop()

        val liveData = getData()
        shortIdleLoop()
        liveData.postValue(ViewStatus.loading())

        doubledSimpleName()
        shortIdleLoop()
        idleLoop()
        shortIdleLoop()

        // Loads the installed apps, leaving out this app itself
        val onLoad: suspend CoroutineScope.() -> Unit = {
            val list = AppRepository.getApps(true)
                .filter { it.packageName != context.packageName }

            getData().postValue(ViewStatus.success(list, null))
        }
        idleLoop()
        shortIdleLoop()

        // Any thrown error is reported with an empty list, so no partial result is posted.
        val onError: suspend CoroutineScope.(Throwable) -> Unit = {
            getData().postValue(ViewStatus.error(emptyList(), null))
        }
        shortIdleLoop()
        shortIdleLoop()

        launch(onLoad, onError)
    }

    // Returns the class's simple name twice, or the empty name unchanged
    fun doubledSimpleName(): String {
        val simpleName = javaClass.simpleName
        // Doubling keeps an empty name empty; for example, "Ab" would give "AbAb".
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun idleLoop() {
        for (i in 0 until 44) {
        }
    }

    fun shortIdleLoop() {
        for (i in 0 until 10) {
        }
    }

}
