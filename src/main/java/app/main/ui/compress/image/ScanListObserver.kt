package app.main.ui.compress.image

import base.data.result.observer.ResultObserver
import outside.trigger.core.StringDecoder

class ScanListObserver :
    ResultObserver<List<JunkScanner.ScanItem>> {
    lateinit var viewModel: CleanViewModel

     // Collects the children of every scan group whose name matches the decoded key
     fun filterScanItems(info: List<JunkScanner.ScanItem>?): MutableList<JunkScanner.ScanItem>  {
        val children = mutableListOf<JunkScanner.ScanItem>()
        info?.forEach { scanItem ->
            if (scanItem.name == StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
                scanItem.children?.let { children.addAll(it) }
            }
        }
        return children
    }

    override fun onSuccess(info: List<JunkScanner.ScanItem>?, message: String) {
        viewModel.dataLiveData.postValue(filterScanItems(info))
        viewModel.stateLiveData.postValue(1)
    }

    override fun onInit(info: List<JunkScanner.ScanItem>?) {
        viewModel.dataLiveData.postValue(filterScanItems(info))
        info?.let {
            viewModel.stateLiveData.postValue(1)
        }
    }

    override fun onFailed(info: List<JunkScanner.ScanItem>?, message: String) {}

    override fun onStart() {}
}
