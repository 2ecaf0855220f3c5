/*
 * Tracks whether the app is in the foreground by counting started activities that the subclass
 * chooses to track. onActivityStarted calls onEnterForeground when that count leaves zero, and
 * onActivityStopped calls onEnterBackground when it returns to zero. Enabled BaseViewModelActivity
 * instances are pushed onto ActivityStack when created, and every destroyed activity is removed
 * from it. onCreate publishes the singleton, registers this object for its own lifecycle callbacks
 * and configures AutoSize.
 */
package app.core.ui.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.ui.util.ActivityStack
import app.sdk.ads.core.common.util.Logger
import outside.trigger.core.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import kotlin.reflect.KClass

abstract class ForegroundApplication: Application(),Application.ActivityLifecycleCallbacks {
    // Number of tracked activities that are currently started
    private var startedCount = 0

    companion object {
        /**
         * Assigned in onCreate, so reading it before the Application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: ForegroundApplication
    }

    /**
     * True whenever no tracked activity is started, including before the first one starts. Every
     * call also logs the current count.
     */
    fun isRunInBackground():Boolean{
        Logger.logD(
            StringDecoder.decodeString(
                kotlin.byteArrayOf(
                    0x50,
                    0x5b,
                    0x2a,
                    0xc,
                    0x1a,
                    0xe,
                    0x1c,
                    0x4,
                    0x12,
                    0x12,
                    0x52,
                    0x53
                ),
                kotlin.byteArrayOf(0)
            ),
            "isRunBack()----showCount:" + startedCount
        )
        return startedCount == 0
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // AutoSize setup runs in a coroutine; the lifecycle callbacks are registered before the first activity starts
        registerActivityLifecycleCallbacks(this)
        CoroutineScope(Dispatchers.Default).launch {
            configureAutoSize()
        }
    }

    /**
     * Decides which activities count toward foreground state. It is checked on both start and
     * stop, so the increments and decrements stay paired for the same activities.
     */
    abstract fun isTrackedActivity(activity: Activity): Boolean

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only enabled BaseViewModelActivity instances are pushed, while onActivityDestroyed
        // removes every activity.
        if (activity is BaseViewModelActivity<*> && activity.isEnabled()) {
            ActivityStack.getInstanceLazy().pushActivity(activity)
        }
        this.log("onActivityCreated -- " + activity::class.simpleName)
    }

    override fun onActivityStarted(activity: Activity) {
        if (isTrackedActivity(activity)) {
            // The check runs before the increment, so the hook fires only on the 0→1 transition.
            // For example, A starts at 0 and fires onEnterForeground, leaving 1; B then starts
            // with no callback, leaving 2.
            if (this.isRunInBackground()) {
                onEnterForeground()
            }
            val count = this.startedCount
            // Any count below 1, including a negative one, restarts at 1.
            if (count < 1) {
                this.startedCount = 1
            } else {
                this.startedCount = count + 1
            }
        }
        var activityClass = activity.javaClass
        var kotlinClass = activityClass.kotlin
        val className: String? = kotlinClass.simpleName
        var count: Int = this.startedCount
        this.log("onActivityStarted -- " + className + " -- " + count)
    }

    override fun onActivityResumed(activity: Activity) {
        var activityClass = activity.javaClass
        var kotlinClass = activityClass.kotlin
        val className: String? = kotlinClass.simpleName
        this.log("onActivityResumed -- " + className)
    }

    override fun onActivityPaused(activity: Activity) {
        var activityClass = activity.javaClass
        var kotlinClass = activityClass.kotlin
        val className: String? = kotlinClass.simpleName
        this.log("onActivityPaused -- " + className)
    }

    override fun onActivityStopped(activity: Activity) {
        var activityClass: Class<out Activity>
        var kotlinClass: KClass<out Activity>
        var str: String?
        var i: Int
        if (isTrackedActivity(activity)) {
            // Decrement first, then clamp at zero so that an unmatched stop cannot push the count
            // negative.
            i = this.startedCount - 1
            this.startedCount = i
            if (i < 0) {
                this.startedCount = 0
            }
            // Suppressed when the activity is stopping for a configuration change such as
            // rotation, because it restarts right away. For example, a count going 1→0 on a normal
            // stop fires onEnterBackground.
            if (this.isRunInBackground() && !activity.isChangingConfigurations) {
                onEnterBackground()
            }
        }
        activityClass = activity.javaClass
        kotlinClass = activityClass.kotlin
        str = kotlinClass.simpleName
        i = this.startedCount
        this.log("onActivityStopped -- " + str + " -- " + i)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        var activityClass = activity.javaClass
        var kotlinClass = activityClass.kotlin
        val className: String? = kotlinClass.simpleName
        this.log("onActivitySaveInstanceState -- " + className)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Called for every activity, including ones that were never pushed.
        ActivityStack.getInstanceLazy().removeActivity(activity)
        var activityClass = activity.javaClass
        var kotlinClass = activityClass.kotlin
        val className: String? = kotlinClass.simpleName
        this.log("onActivityDestroyed -- " + className)
    }

    /**
     * Turns off AutoSize's own logging and makes it use the device size.
     */
    private fun configureAutoSize() {
        AutoSizeConfig.getInstance()
            .setLog(false)
            .setUseDeviceSize(true)
    }

    /**
     * A null text is logged as an empty string.
     */
    private fun log(text: String?) {
        Logger.logD(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), text.orEmpty())
    }

    /**
     * Overridable hook; the default only logs. It is called from onActivityStarted.
     */
    open fun onEnterForeground() {
        Logger.logD(
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        )
    }

    /**
     * Overridable hook; the default only logs. It is called from onActivityStopped once the
     * tracked count reaches zero.
     */
    open fun onEnterBackground() {
        Logger.logD(
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        )
    }
}
