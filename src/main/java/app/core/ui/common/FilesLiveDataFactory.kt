/*
 * Supplies a new empty MutableLiveData for FileBrowserViewModel's lazy file list.
 */
package app.core.ui.common

import androidx.lifecycle.MutableLiveData

internal object FilesLiveDataFactory : Function0<MutableLiveData<List<FileBrowserViewModel.Item>>> {
    override fun invoke() = MutableLiveData<List<FileBrowserViewModel.Item>>()
}
