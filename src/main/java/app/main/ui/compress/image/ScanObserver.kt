package app.main.ui.compress.image

import app.base.status.observer.StatusObserver
import app.util.crypto.StringCipher
import app.util.log.core.Logger

class ScanObserver() : StatusObserver<List<JunkScanner.ScanItem>> {

    lateinit var scanner: JunkScanner
    lateinit var viewModel: JunkSizeViewModel

    private fun updateSizeText(data: List<JunkScanner.ScanItem>) {
        Logger.log(
            StringCipher.decode(byteArrayOf(), byteArrayOf()),
            StringCipher.decode(byteArrayOf(), byteArrayOf())
        )

        // Get total size from scanner
        val totalSize = scanner.totalSize()
        val displayText = when {
            totalSize > 0 -> JunkSizeViewModel.formatJunkSize(viewModel, totalSize)
            totalSize == 0L -> StringCipher.decode(byteArrayOf(), byteArrayOf())
            else -> viewModel.junkSizeLiveData
                .value ?: ""
        }

        viewModel.junkSizeLiveData
            .value = displayText
    }

    override fun onInit(data: List<JunkScanner.ScanItem>) {
        updateSizeText(data)
    }

    override fun onSuccess(data: List<JunkScanner.ScanItem>, msg: String) {
        onInit(data)
    }

    override fun onFailure(data: List<JunkScanner.ScanItem>, msg: String) {
    }

    override fun onStart() {
    }
}
