/*
 * Routes ViewStatus updates from LiveData to per-state callbacks. Implementers must handle
 * loading, success and error, while onInit is optional. An init status calls onInit and then
 * onLoading, so loading UI appears right after the initial data.
 */
package app.core.ui.common

import androidx.lifecycle.Observer

interface StatusObserver<T> : Observer<ViewStatus<T>> {
    fun onInit(data: T) {}
    fun onLoading()
    fun onSuccess(data: T, text: String?)
    fun onError(data: T, text: String?)
    override fun onChanged(value: ViewStatus<T>) {
        when (value) {
            is ViewStatus.StatusInit -> {
                onInit(value.value)
                onLoading()
            }
            is ViewStatus.StatusLoading -> {
                onLoading()
            }
            is ViewStatus.StatusSuccess -> {
                onSuccess(value.value, value.message)
            }
            is ViewStatus.StatusError -> {
                onError(value.value, value.message)
            }
        }
    }
}
