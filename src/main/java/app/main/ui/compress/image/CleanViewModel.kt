/*
 * Holds a cleaning screen's scanned item list and an integer state that starts at 0.
 * ScanListObserver fills both. deleteItems removes the listed files, records their total size as
 * formatted text and then empties the list.
 */
package app.main.ui.compress.image

import androidx.lifecycle.MutableLiveData
import app.cleaner.feature.storage.scan.FileScanner
import app.core.base.viewmodel.LaunchViewModel
import outside.trigger.core.StringDecoder
import com.blankj.utilcode.util.FileUtils
import ralritro.rlmkexe.SizeFormatter

class CleanViewModel : LaunchViewModel() {
     val dataLiveData by lazy { MutableLiveData<List<FileScanner.ScanItem>>() }
     val stateLiveData by lazy { MutableLiveData<Int>(0) }
    var freedSizeText = StringDecoder.decodeString(
        byteArrayOf(), byteArrayOf(0)
    )

    private var cleaner: FileScanner? = null

     suspend fun markDeleted() =
        stateLiveData.postValue(1)


     // Deletes every listed item, stores the formatted freed size and clears the list
     private suspend fun deleteItems() {
        val pathList = mutableListOf<String>()
        var size = 0L
        dataLiveData.value?.forEach {
            FileUtils.delete(it.name)
            pathList.add(it.name)
            // Adds up the item sizes before formatting, so items of 1000 and 2048 give 3048.
            size += it.size
        }
        freedSizeText = SizeFormatter.formatSize(size)
        // Tells the scanner these paths are gone, and is skipped while cleaner is null.
        cleaner?.removeScanned(pathList)
        // postValue lets this run off the main thread, and observers then receive a new empty
        // list.
        dataLiveData.postValue(ArrayList<FileScanner.ScanItem>())
    }
}
