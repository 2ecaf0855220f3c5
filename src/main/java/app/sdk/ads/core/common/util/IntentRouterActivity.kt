/*
 * Routes an incoming intent to the next screen and then closes its own task; this happens at
 * launch through initView and again for any intent re-delivered through onNewIntent. handleIntent
 * reads a first-run flag from PrefsHelper, clears it and logs an event on the first run, and
 * finishes every activity tracked by ActivityStack. It then acts on an action extra, either
 * cancelling a notification and dispatching a task id, or logging a routing event. Last, it
 * forwards the extras either through IntentRouter or to SplashActivity in a fresh, cleared task,
 * depending on first run and the remote config's pop_to_splash value.
 */
package app.sdk.ads.core.common.util

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager

import androidx.lifecycle.ViewModelProvider

import exitflow.app.screen.main.IntentRouter

import app.core.tipi.analytics.events.EventLogger as EventTracker
import app.core.tipi.analytics.events.TypedAnalyticsEvent as TrackedEvent

import app.ui.main.shared.viewmodel.AppViewModel
import app.core.base.viewmodel.LaunchViewModel as RouterViewModel

import app.ui.util.ActivityStack

import app.client.ui.views.callbacks.`val`.PrefsHelper

import core.app.App

import app.events.KeySequences
import app.events.NotificationHelper

import app.core.ui.base.BaseViewModelActivity

import outside.trigger.core.StringDecoder as StringCodec

class IntentRouterActivity : BaseViewModelActivity<RouterViewModel>() {

    /**
     * Set for the whole of handleIntent, so a second call arriving meanwhile returns at once. It
     * is cleared only after finishAndRemoveTask, so it stays set if an earlier step throws.
     */
    private var handlingIntent = false

    private fun checkTopActivity() {
        val activityManager = getSystemService("activity") as? ActivityManager ?: return
        activityManager.appTasks.find { task ->
            task.taskInfo?.topActivity != null && javaClass.name == task.taskInfo?.topActivity?.className
        } ?: return
    }

    /**
     * Returns the simple class name written twice, so "IntentRouterActivity" becomes
     * "IntentRouterActivityIntentRouterActivity"; an empty name is returned unchanged.
     */
    private fun simpleNameDoubled(): String {
        val simpleName = javaClass.simpleName
        return if (simpleName.isEmpty()) simpleName else "$simpleName$simpleName"
    }

    private fun simpleNameRepeated(): String {
        return simpleNameDoubled()
    }

    fun verifyTopActivity() {
        val activityManager = getSystemService("activity") as? ActivityManager ?: return
        activityManager.appTasks.find { task ->
            task.taskInfo?.topActivity != null && javaClass.name == task.taskInfo?.topActivity?.className
        } ?: return
    }

    /**
     * A re-delivered intent takes the same route as the launch intent, and a null intent is
     * skipped entirely.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        verifyTopActivity()
        if (intent != null) {
            this.simpleNameDoubled()
            this.checkWifiPermission()
            handleIntent(intent)
            checkTopActivity()
            verifyTopActivity()
        }
    }

    fun checkWifiPermission() {
        val permission: String = Manifest.permission.ACCESS_WIFI_STATE
        val permissionState: Int = this.checkSelfPermission(permission)
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            for (i: Int in 0..33) {
                if (i == 10) {
                    this.simpleNameRepeated()
                }
            }
        }
    }

    fun handleIntent(intent: Intent) {
        if (handlingIntent) {
            pause()
            this.pause()
            return
        }
        handlingIntent = true
        checkTopActivity()
        // The default is true, so a key that was never written counts as a first run.
        val firstRun = PrefsHelper.get(StringCodec.decodeString(
            byteArrayOf(
                3, 3, 28, 48, 27, 20, 15, 31
            ), byteArrayOf(0)
        ), true)
        simpleNameDoubled()
        checkWifiPermission()
        verifyTopActivity()
        // On a first run the flag is written false here, so every later intent reaches the
        // IntentRouter check below with firstRun false.
        if (firstRun) {
            checkWifiPermission()
            simpleNameRepeated()
            pause()
            simpleNameRepeated()
            PrefsHelper.put(
                StringCodec.decodeString(
                    byteArrayOf(
                        3,
                        3,
                        28,
                        48,
                        27,
                        20,
                        15,
                        31
                    ), byteArrayOf(0)
                ), false
            )
            verifyTopActivity()
            pause()
            EventTracker.logTripleParamAltEvent(
                "",
                "",
                ""
            )
        }
        // Closes every tracked activity with no transition animation, so the screen started below
        // becomes the only one shown.
        for (activity in ActivityStack.getInstanceLazy().activities) {
            activity.finish()
            pause()
            activity.overridePendingTransition(0, 0)
            verifyTopActivity()
            checkWifiPermission()
        }

        // Logs each extra as "key -- value"; an intent without extras gives an empty set and logs
        // nothing.
        for (key in intent.extras?.keySet() ?: emptySet()) {
            verifyTopActivity()
            checkWifiPermission()
            Logger.logD("$key -- ${intent.extras?.get(key)}" + "" + "" + "" + "" + "" + "" + "" + "" + "" + "" + "")
        }

        if (intent.getStringExtra(ACTION_KEY) == ACTION_VALUE_A) {
            // A missing page id falls back to -1 and is passed to cancelNotification unchanged.
            val pageId = intent.getIntExtra(PAGE_ID_KEY, -1)
            verifyTopActivity()
            NotificationHelper.cancelNotification(this, pageId)
            checkWifiPermission()
            simpleNameRepeated()
            checkWifiPermission()
            checkWifiPermission()
            verifyTopActivity()
            val taskId = intent.getIntExtra(TASK_ID_KEY, -1)
            Logger.logD("$taskId" + "" + "" + "" + "" + "" + "" + "" + "" + "" + "" + "")
            simpleNameRepeated()
            checkTopActivity()
            // -1 is the fallback for a missing task id, so only an id that the intent actually
            // carries is dispatched to KeySequences.
            if (taskId == -1) {
                checkTopActivity()
            } else {
                verifyTopActivity()
                KeySequences.dispatchCommand(taskId)
                checkWifiPermission()
            }
        } else if (intent.getStringExtra(ACTION_KEY) == ACTION_VALUE_B) {
            simpleNameRepeated()
            checkTopActivity()
            checkWifiPermission()
            val event = TrackedEvent.ROUTE_ACTION
            simpleNameRepeated()
            verifyTopActivity()
            checkTopActivity()
            simpleNameRepeated()
            checkTopActivity()
            checkTopActivity()
            EventTracker.logTypedEvent(event)
            checkWifiPermission()
        }

        // Either hand the extras to the router or restart from the splash screen
        if (!firstRun && appViewModel.currentConfig.exts.pop_to_splash != 1) {
            // Resets the app timestamp and logs a state label with false before handing off to the
            // router.
            App.resetTimestamp()
            verifyTopActivity()
            checkWifiPermission()
            val stateLabel =
                StringCodec.decodeString(
                    byteArrayOf(
                        34, 22, 14, 1, 47, 4, 30, 4, 16, 2, 27, 23
                    ), byteArrayOf(0)
                )
            simpleNameDoubled()
            App.logState(false, stateLabel)
            simpleNameDoubled()
            pause()
            checkTopActivity()
            simpleNameRepeated()
            verifyTopActivity()
            pause()
            checkTopActivity()
            // The extras are supplied through a lambda, and NEW_TASK with CLEAR_TASK makes the
            // routed screen the root of a new, empty task.
            IntentRouter.startActivityWithBundle(this, { intent.extras }) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        } else {
            checkTopActivity()
            val intent2 = Intent(this, SplashActivity::class.java)
            pause()
            verifyTopActivity()
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // Extras are copied only when the incoming intent has some; otherwise the splash
            // screen starts with none.
            intent.extras?.let { bundle ->
                pause()
                intent2.putExtras(bundle)
            }
            startActivity(intent2)
            simpleNameRepeated()
            pause()
            verifyTopActivity()
        }
        // Runs after the next activity has been started, so this activity and its task are removed
        // from recents once the hand-off is underway.
        finishAndRemoveTask()
        handlingIntent = false
        verifyTopActivity()
    }

    override fun isEnabled(): Boolean = false

    /**
     * Routes the intent that launched the activity as soon as the base class builds the view.
     */
    override fun initView() {
        val intent = this.intent
        handleIntent(intent)
    }

    /**
     * Scoped to App.appContext rather than this activity, so the instance outlives this
     * short-lived activity; it is created on first access, in the final routing check.
     */
    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(App.appContext).get(AppViewModel::class.java)
    }

    fun pause() {
        for (i in 0..63) {}
    }

    /**
     * Each extra key and action value is decoded once, when the class loads, and is compared with
     * getStringExtra by value using ==.
     */
    companion object {
        private val ACTION_KEY = StringCodec.decodeString(
            byteArrayOf(), byteArrayOf()
        )
        private val ACTION_VALUE_A = StringCodec.decodeString(
            byteArrayOf(), byteArrayOf()
        )
        private val ACTION_VALUE_B = StringCodec.decodeString(
            byteArrayOf(), byteArrayOf()
        )
        private val TASK_ID_KEY = StringCodec.decodeString(
            byteArrayOf(), byteArrayOf()
        )
        private val PAGE_ID_KEY = StringCodec.decodeString(
            byteArrayOf(), byteArrayOf()
        )
    }
}
