/*
 * Application subclass that sets up the locale, ads and the boost notification at start, and owns
 * a ViewModelStore for app-wide view models. It starts the app-open splash on a return from the
 * background unless the top of ActivityStack is already a SplashActivity. Its companion gives the
 * app context, permission requests through PermissionUtils, a Locale.US date key that stays the
 * same whatever the device language, and fixed config values.
 */
package core.app

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.ads.AdManager
import app.core.ui.base.ForegroundApplication
import app.events.BoostNotifier
import app.presentation.feature.launch.ui.splash.SplashActivity as AppOpenSplashActivity
import app.sdk.ads.core.common.util.SplashActivity
import app.ui.util.ActivityStack
import app.sdk.ads.core.common.util.Logger
import app.ui.util.PermissionHelper
import app.client.ui.views.callbacks.`val`.PrefsHelper
import ralritro.rlmkexe.LocaleHelper
import com.blankj.utilcode.util.PermissionUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

// The app object: the Application and the store of the view models shared by all screens
class App : ForegroundApplication(), ViewModelStoreOwner {
    /**
     * Lives as long as the process, so view models kept here are never cleared when a screen ends.
     */
    override val viewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        // Set first, so code run by the calls below can already use appContext.
        appContext = this
        LocaleHelper.applyLocaleToApp()
        AdManager.initialize(this)
        // enabled is set before showAliveNotify runs.
        BoostNotifier.enabled = true
        BoostNotifier.showAliveNotify(this)
    }

    // Set once the app has gone to the back: the app-open splash shows on a return, not over the launcher's
    private var wasInBackground = false

    override fun onEnterBackground() {
        super.onEnterBackground()
        // Never set back to false, so after the first trip to the background every later return
        // goes through this check.
        wasInBackground = true
    }

    override fun onEnterForeground() {
        super.onEnterForeground()
        // The test uses the SDK's SplashActivity type, while the screen started here is the app's
        // own splash.
        if (wasInBackground && ActivityStack.getInstanceLazy().activities.lastOrNull() !is SplashActivity)
            // NEW_TASK is needed because the start comes from the Application context, not from an
            // activity.
            startActivity(Intent(this, AppOpenSplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Every activity counts toward foreground tracking.
     */
    override fun isTrackedActivity(activity: Activity): Boolean = true

    // Switched off from the debug entries before an ad inspector opens
    var adsEnabled = true

    companion object {
        @JvmStatic
        lateinit var appContext: App
            /**
             * Written only in onCreate, so reading it earlier throws
             * UninitializedPropertyAccessException.
             */
            private set

        // Asks the system for the storage permissions the app lacks, then runs onGranted or onDenied; the scene names the prompt
        @JvmStatic
        fun requestWithCallbacks(context: Context, scene: String, onGranted: () -> Unit, onDenied: () -> Unit) =
            requestPermission(context, scene, PermissionHelper.requiredPermissions(), onGranted, onDenied)

        // Asks the system for those of the given permissions the app lacks, then runs onGranted when all are granted,
        // else onDenied; the scene names the prompt
        @JvmStatic
        fun requestPermission(context: Context, scene: String, permissions: Array<String>, onGranted: () -> Unit, onDenied: () -> Unit) =
            PermissionUtils.permission(*permissions).callback { allGranted, _, _, _ -> if (allGranted) onGranted() else onDenied() }.request()

        // Logs a change of the app's state (an ad or another screen of the app taking the foreground)
        @JvmStatic
        fun logState(enabled: Boolean, label: String) = Logger.logD(label, enabled.toString())

        // When the app last came to the front through a splash or a notification tap
        @JvmStatic
        var createTime: Long = 0L
            /**
             * Only resetTimestamp writes it, so it stays 0 until the first call.
             */
            private set

        @JvmStatic
        fun resetTimestamp() {
            // Milliseconds since the epoch.
            createTime = System.currentTimeMillis()
        }

        // The temperature the boost notification shows when its caller gives none
        @JvmStatic
        val randomTemp: Int
            get() = (35..45).random()

        // The quiet time between two boost notifications
        @JvmStatic
        val syncDelay: Long = TimeUnit.HOURS.toMillis(1)

        // Whether the app may offer its extra pages and offers: not while its config says it is under review
        @JvmStatic
        fun isAllowed(): Boolean = !PrefsHelper.get("isAudit", false)

        // Today, the key of the app's daily counts
        @JvmStatic
        fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

        // How many user-type requests a day may make, and the wait before asking again after the app is
        // installed (grown by the view model's multiplier): the tree gives no other value
        @JvmStatic
        fun getFixedCount(): Int = 1

        /**
         * One minute in milliseconds, which is 60000.
         */
        @JvmStatic
        fun getInstallationInterval(): Long = TimeUnit.MINUTES.toMillis(1)
    }
}
