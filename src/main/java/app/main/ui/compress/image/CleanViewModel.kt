package app.main.ui.compress.image

import androidx.lifecycle.MutableLiveData
import base.arch.ui.viewmodel.BaseViewModel
import outside.trigger.core.StringDecoder
import core.manager.SizeFormatter
import core.util.file.FileUtils

class CleanViewModel : BaseViewModel() {
     val dataLiveData by lazy { MutableLiveData<List<JunkScanner.ScanItem>>() }
     val stateLiveData by lazy { MutableLiveData<Int>(0) }
    var path = StringDecoder.decodeString(
        byteArrayOf(), byteArrayOf(0)
    )

    private var cleaner: JunkScanner? = null

     suspend fun markDeleted() =
        stateLiveData.postValue(1)


     // Deletes every listed item, stores the formatted freed size and clears the list
     private suspend fun deleteItems() {
        val pathList = mutableListOf<String>()
        var size = 0L
        dataLiveData.value?.forEach {
            FileUtils.delete(it.name)
            pathList.add(it.name)
            size += it.size
        }
        path = SizeFormatter.formatSize(size)
        cleaner?.removeScanned(pathList)
        val emptyList = ArrayList<JunkScanner.ScanItem>()
        dataLiveData.postValue(emptyList)
    }
}
