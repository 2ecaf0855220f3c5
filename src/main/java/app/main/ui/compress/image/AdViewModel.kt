/*
 * Exposes the app-wide config LiveData, an ad provider worked out from the current config on each
 * read, and a settable provider kept in LiveData for observers.
 */
package app.main.ui.compress.image

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import admanager.core.api.entry.AdManager as AdProvider
import app.ads.AdManager as AdProviderManager
import app.ui.main.shared.viewmodel.AppViewModel
import core.app.App

class AdViewModel : ViewModel() {

    val appViewModel by lazy {
        ViewModelProvider(App.appContext).get(AppViewModel::class.java)
    }

    val adsLiveData get() = appViewModel.superConfigLiveData

    val providerFromConfig
        get() = AdProviderManager.getAdProvider(appViewModel.currentConfig)

    val mAdProviderLiveData by lazy { MutableLiveData<AdProvider>() }
    var adProvider: AdProvider?
        get() = mAdProviderLiveData.value
        set(value) {
            // Uses setValue, so assigning adProvider must happen on the main thread.
            mAdProviderLiveData.value=value
        }
}
