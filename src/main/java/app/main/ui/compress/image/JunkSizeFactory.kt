/*
 * Supplies a fresh MutableLiveData holding an empty string, for use as a lazy initializer.
 */
package app.main.ui.compress.image

import androidx.lifecycle.MutableLiveData

internal object JunkSizeFactory : () -> MutableLiveData<String> {
    override fun invoke(): MutableLiveData<String> {

        return MutableLiveData("")
    }
}
