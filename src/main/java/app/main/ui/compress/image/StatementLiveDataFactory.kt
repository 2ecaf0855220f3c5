/*
 * Returns a new, empty MutableLiveData for compression statements on every invocation, as a
 * no-argument function.
 */
package app.main.ui.compress.image

import androidx.lifecycle.MutableLiveData

internal object StatementLiveDataFactory :
    Function0<MutableLiveData<ImageCompressViewModel.CompressStatement>> {
    override fun invoke(): MutableLiveData<ImageCompressViewModel.CompressStatement> {
        return MutableLiveData<ImageCompressViewModel.CompressStatement>()
    }
}
