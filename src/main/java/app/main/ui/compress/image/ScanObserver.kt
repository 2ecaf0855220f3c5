/*
 * Receives scan status callbacks and writes the scanner's total size, as text, into the view
 * model's junkSizeLiveData. Both lateinit fields must be assigned before onInit or onSuccess runs,
 * or an UninitializedPropertyAccessException is thrown. onSuccess goes through onInit, while
 * onError and onLoading leave the text unchanged. The data list passed to the callbacks plays no
 * part in the size.
 */
package app.main.ui.compress.image

import app.cleaner.feature.storage.scan.FileScanner
import app.core.ui.common.StatusObserver
import app.sdk.ads.core.common.util.Logger
import outside.trigger.core.StringDecoder

class ScanObserver() : StatusObserver<List<FileScanner.ScanItem>?> {

    lateinit var scanner: FileScanner
    lateinit var viewModel: JunkSizeViewModel

    private fun updateSizeText(data: List<FileScanner.ScanItem>?) {
        Logger.logD(
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        )

        // Get total size from scanner
        val totalSize = scanner.totalSize()
        // A positive total is formatted and zero maps to a fixed string. A negative total keeps
        // the current text, or an empty string if there is none.
        val displayText = when {
            totalSize > 0 -> JunkSizeViewModel.formatJunkSize(viewModel, totalSize)
            totalSize == 0L -> StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            else -> viewModel.junkSizeLiveData
                .value ?: ""
        }

        // MutableLiveData.value may only be set on the main thread, so these callbacks must arrive
        // there.
        viewModel.junkSizeLiveData
            .value = displayText
    }

    override fun onInit(data: List<FileScanner.ScanItem>?) {
        updateSizeText(data)
    }

    override fun onSuccess(data: List<FileScanner.ScanItem>?, msg: String?) {
        onInit(data)
    }

    override fun onError(data: List<FileScanner.ScanItem>?, msg: String?) {
    }

    override fun onLoading() {
    }
}
