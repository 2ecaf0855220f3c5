package core.app

import android.app.Activity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.core.ui.base.ForegroundApplication

// The app object: the Application and the store of the view models shared by all screens
class App : ForegroundApplication(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    override fun isTrackedActivity(activity: Activity): Boolean = true

    companion object {
        @JvmStatic
        lateinit var appContext: App
            private set
    }
}
