/*
 * Lists the top level of external storage in a block handed to launchIO and publishes it as a
 * sorted list of Item rows through a lazily created MutableLiveData. loadFiles scans only when a
 * decoded string equals the current external storage state, and it skips entries whose names
 * contain another decoded string. It posts the result with postValue, so observers receive it on
 * the main thread. If the storage check or the directory test fails, nothing is posted and
 * observers keep their previous list. ItemNameComparator orders directories before files.
 */
package app.core.ui.common

import android.content.Context
import android.os.Environment
import androidx.lifecycle.MutableLiveData
import app.core.base.viewmodel.LaunchViewModel
import app.util.DateFormats as DateFormatter
import ralritro.rlmkexe.SizeFormatter
import java.io.File
import java.util.Date
import outside.trigger.core.StringDecoder

class FileBrowserViewModel : LaunchViewModel() {
    private val filesLiveData by lazy(FilesLiveDataFactory)

    fun getFiles(): MutableLiveData<List<Item>> {
        return filesLiveData
    }

    fun loadFiles(context: Context) {
        repeatSimpleName()
        spin()
        spin()
        repeatSimpleName()
        spin()
        repeatSimpleName()
        spin()
        spin()
        launchIO({
            if (StringDecoder.decodeString(byteArrayOf(), "".toByteArray()) == Environment.getExternalStorageState()) {
                val file = File(Environment.getExternalStorageDirectory().path)
                if (file.isDirectory) {
                    val result = ArrayList<Item>()
                    file.listFiles()?.let { files ->
                        for (f in files) {
                            if (!f.name.contains(StringDecoder.decodeString(byteArrayOf(), "".toByteArray()))) {
                                if (f.isDirectory) {
                                    // Directories get type 0 and their child count as size, or 0
                                    // when list() returns null.
                                    result.add(Item((f.path), f.name, DateFormatter.formatDate(Date(f.lastModified()), StringDecoder.decodeString(byteArrayOf(), "".toByteArray())), f.list()?.size?.toLong()?:0, 0))
                                } else {
                                    // Files get type 1 and their length in bytes, which
                                    // getSizeText later formats.
                                    result.add(Item(f.path, f.name, DateFormatter.formatDate(Date(f.lastModified()), StringDecoder.decodeString(byteArrayOf(), "".toByteArray())), f.length(), 1))
                                }
                            }
                        }
                    }
                    if (result.size > 1) {
                        result.sortWith(ItemNameComparator())
                    }
                    filesLiveData.postValue(result)
                }
            }
        })
        repeatSimpleName()
    }

    fun repeatSimpleName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Busy loop with no effect.
    private fun spin() {
        for (i in 0 until 41) {
        }
    }

    /**
     * Only type 1 sizes are byte counts passed to SizeFormatter. Other types print the raw count,
     * so a folder with 12 entries shows "12".
     */
    class Item(val path: String, val name: String, val date: String, val size: Long, val type: Int) {
        fun getSizeText(): String {
            if (type == 1) {
                return SizeFormatter.formatSize(size)
            }
            return size.toString()
        }
    }
}
