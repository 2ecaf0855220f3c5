/*
 * Hosts the ad-flow screens for a LargeFilesViewModel by naming the fragment for each step:
 * ConsentFragment first, TutorialPageTwo second, TutorialPageThree as the result, and a
 * ResultFragment for the ad. It also supplies the countdown text and the analytics events logged
 * at transition end and on back. initData starts scanMedia with this activity, and routeFragments
 * only defers to the base class. Back handling branches on currentState(): state 1 logs the
 * result-back event, and any other state passes to the base class.
 */
package app.feature.scan.pages.ui

import android.Manifest
import android.app.ActivityManager
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import ralritro.rlmkexe.AdFlowActivity
import ralritro.rlmkexe.ResultFragment
import app.main.ui.compress.image.LargeFilesViewModel
import app.core.tipi.analytics.events.EventLogger
import app.core.tipi.analytics.events.TypedAnalyticsEvent
import turbo.aka.megatron.R

class PageHostActivity : AdFlowActivity<LargeFilesViewModel>() {

    /**
     * Returns the simple class name twice, or an empty string when that name is empty.
     */
    private fun buildTag(): String {
        val raw = javaClass.simpleName
        if (raw.isEmpty()) {
            return raw
        }
        return raw + raw
    }

    /**
     * Walks the app's tasks in order and stops at the first one whose top activity has this
     * class's name. It returns at once if no ActivityManager is available.
     */
    private fun trackTopTask() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in am.appTasks) {
            val info = task.taskInfo
            if (info != null && info.topActivity != null &&
                javaClass.name == info.topActivity!!.className
            ) {
                break
            }
        }
    }

    private fun warmUp() {
        var i = 0
        while (i < 70) { i++ }
    }

    private fun waitBriefly() {
        var i = 0
        while (i < 24) { i++ }
    }

    private fun prepareTag() {
        var i = 0
        while (i < 59) { i++ }
        buildTag()
    }

    private fun verifyTopTask() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in am.appTasks) {
            val info = task.taskInfo
            if (info != null && info.topActivity != null &&
                javaClass.name == info.topActivity!!.className
            ) {
                break
            }
        }
    }

    /**
     * State 1 logs LARGE_FILES_RESULT_BACK without calling the base handler. Every other state
     * runs super.trackBackEvent first, then the Wi-Fi permission check twice.
     */
    override fun trackBackEvent() {
        if (currentState() == 1) {
            warmUp()
            getTag()
            EventLogger.logTypedEvent(TypedAnalyticsEvent.LARGE_FILES_RESULT_BACK)
            trackTopTask()
        } else {
            super.trackBackEvent()
            checkWifiPermission()
            checkWifiPermission()
        }
    }

    /**
     * The counting loop runs only when ACCESS_WIFI_STATE is granted, and it returns once i reaches
     * 10.
     */
    fun checkWifiPermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
            == PackageManager.PERMISSION_GRANTED) {
            var i = 0
            while (i < 85) {
                if (i == 10) { return }
                i++
            }
        }
    }

    fun verifyTopActivity() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in am.appTasks) {
            val info = task.taskInfo
            if (info != null && info.topActivity != null &&
                javaClass.name == info.topActivity!!.className) {
                break
            }
        }
    }

    fun ensureTopActivity() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in am.appTasks) {
            val info = task.taskInfo
            if (info != null && info.topActivity != null &&
                javaClass.name == info.topActivity!!.className) { break }
        }
    }

    private fun checkInternetPermission() {
        if (checkSelfPermission(Manifest.permission.INTERNET)
            == PackageManager.PERMISSION_GRANTED) {
            var i = 0
            while (i < 32) {
                if (i == 10) return
                i++
            }
        }
    }

    /**
     * The loop runs only when READ_EXTERNAL_STORAGE is granted. getTag is called once, when i
     * equals 10, and the loop still runs on to 85.
     */
    fun checkStoragePermission() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            var i = 0
            while (i < 85) {
                if (i == 10) {
                    getTag()
                }
                i++
            }
        }
    }

    /**
     * Calls buildTag and then computes the same result itself, so "PageHostActivity" gives
     * "PageHostActivityPageHostActivity".
     */
    fun getTag(): String {
        buildTag()
        val raw = javaClass.simpleName
        if (raw.isEmpty()) { return raw }
        return raw + raw
    }

    private fun checkNetworkPermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE)
            == PackageManager.PERMISSION_GRANTED) {
            var i = 0
            while (i < 85) {
                if (i == 10) {
                    return
                }
                i++
            }
        }
    }

    /**
     * Each of these getters returns a new instance on every call, so no fragment is reused across
     * calls.
     */
    override fun getPrimaryFragment(): Fragment = ConsentFragment()
    override fun getSecondaryFragment(): Fragment = TutorialPageTwo()
    override fun getResultFragment(): Fragment = TutorialPageThree()

    override fun getCountdownText(): String {
        return getString(R.string.sTZRjaitamo2slkdkq)
    }

    /**
     * Builds a ResultFragment from a string-resource title, with false as its second argument.
     */
    override fun getAdFragment(): Fragment? {
        val title = getString(R.string.sTZRjaitamo2slkdjl)
        return ResultFragment.newInstance(title, false)
    }

    override fun onTransitionEnd() {
        EventLogger.logTypedEvent(TypedAnalyticsEvent.LARGE_FILES_TRANSITION_END)
    }

    /**
     * Passes this activity to scanMedia, so the view model's scan starts from here.
     */
    override fun initData() {
        viewModel.scanMedia(this)
    }

    override fun routeFragments() {
        super.routeFragments()
    }
}
