package core.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.core.ui.base.ForegroundApplication
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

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

        // Runs onGranted when the app may read the shared storage, else onDenied; the scene names the prompt
        @JvmStatic
        fun requestWithCallbacks(context: Context, scene: String, onGranted: () -> Unit, onDenied: () -> Unit) =
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) onGranted() else onDenied()

        // Today, the key of the app's daily counts
        @JvmStatic
        fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    }
}
