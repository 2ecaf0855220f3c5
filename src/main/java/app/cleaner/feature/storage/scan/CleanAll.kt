/*
 * Deletes every child file in the current scan result, then removes those paths from the saved
 * scan cache.
 */
package app.cleaner.feature.storage.scan

import com.blankj.utilcode.util.FileUtils

internal fun FileScanner.cleanAll() {
    val list = mutableListOf<String>()
    scanLiveData.value?.value?.forEach {
        it.children?.forEach {
            FileUtils.delete(it.name)
            list.add(it.name)
        }
    }
    removeScanned(list)
}
