package app.cleaner.feature.storage.scan

import app.io.files.StorageFiles

internal fun FileScanner.cleanAll() {
    val list = mutableListOf<String>()
    scanLiveData.value?.value?.forEach {
        it.children?.forEach {
            StorageFiles.delete(it.name)
            list.add(it.name)
        }
    }
    removeScanned(list)
}
