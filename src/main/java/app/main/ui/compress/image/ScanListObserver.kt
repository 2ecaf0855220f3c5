/*
 * Maps scan status callbacks onto CleanViewModel. Each result is cut down to the children of
 * groups whose name matches a decoded key and posted as the item list, and state is set to 1.
 * Errors and loading do nothing, and viewModel must be set before any callback.
 */
package app.main.ui.compress.image

import app.cleaner.feature.storage.scan.FileScanner
import app.core.ui.common.StatusObserver
import outside.trigger.core.StringDecoder

class ScanListObserver :
    StatusObserver<List<FileScanner.ScanItem>?> {
    lateinit var viewModel: CleanViewModel

     // Collects the children of every scan group whose name matches the decoded key
     fun filterScanItems(info: List<FileScanner.ScanItem>?): MutableList<FileScanner.ScanItem>  {
        val children = mutableListOf<FileScanner.ScanItem>()
        info?.forEach { scanItem ->
            if (scanItem.name == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
                scanItem.children?.let { children.addAll(it) }
            }
        }
        return children
    }

    override fun onSuccess(info: List<FileScanner.ScanItem>?, message: String?) {
        viewModel.dataLiveData.postValue(filterScanItems(info))
        viewModel.stateLiveData.postValue(1)
    }

    override fun onInit(info: List<FileScanner.ScanItem>?) {
        viewModel.dataLiveData.postValue(filterScanItems(info))
        // On init, state becomes 1 only when info is non-null, though a possibly empty list is
        // posted either way.
        info?.let {
            viewModel.stateLiveData.postValue(1)
        }
    }

    override fun onError(info: List<FileScanner.ScanItem>?, message: String?) {}

    override fun onLoading() {}
}
