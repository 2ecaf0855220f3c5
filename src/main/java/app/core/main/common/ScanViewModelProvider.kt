package app.core.main.common

import androidx.lifecycle.ViewModelProvider
import app.main.ui.compress.image.ScanViewModel

internal object ScanViewModelProvider : () -> ScanViewModel {
    override fun invoke(): ScanViewModel = ViewModelProvider(MainApp.viewModelStoreOwner())
        .get(ScanViewModel::class.java)
}
