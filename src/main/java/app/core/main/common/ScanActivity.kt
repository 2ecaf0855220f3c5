/*
 * Runs a scan screen on top of AdFlowActivity and supplies the fragment for each phase: a junk
 * list, a lottie scan-result screen, an ad result page with a description, and a guide screen.
 * When the boolean intent extra hasFlagExtra is true, the list, scan-result and guide fragments
 * come back null and initData starts no scan. Otherwise initData binds the SuperCleanViewModel to
 * an application-scoped FileScanner and then starts scanning. start jumps straight to scan2Result
 * when nothing was selected, and back presses log analytics events chosen by the flag and the
 * current state.
 */
package app.core.main.common

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.Manifest.permission.ACCESS_WIFI_STATE
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.tipi.analytics.events.EventLogger
import app.core.tipi.analytics.events.TypedAnalyticsEvent
import app.cleaner.feature.storage.scan.FileScanner
import cleaner.ui.clean.superclean.viewmodel.SuperCleanViewModel
import outside.trigger.core.GuideFragment
import ralritro.rlmkexe.AdFlowActivity
import ralritro.rlmkexe.TextDecryptor
import ralritro.rlmkexe.ResultFragment
import turbo.aka.megatron.R
import app.feature.ui.dialog.common.AdManager
import app.feature.ui.dialog.common.LogConfig
import outside.trigger.core.StringDecoder

class ScanActivity : AdFlowActivity<SuperCleanViewModel>() {

    /**
     * Created on first access, which is initData. ScanViewModelProvider fetches it from a
     * ViewModelProvider built on App.appContext, so it is scoped to the application rather than to
     * this activity.
     */
    val scanViewModel: FileScanner by lazy(ScanViewModelProvider)

    override fun onTransitionEnd() {
        EventLogger.logTypedEvent(TypedAnalyticsEvent.SCAN_TRANSITION_END)
    }

    /**
     * The countdown label is stored as a string resource and passes through TextDecryptor.decrypt
     * before it is returned.
     */
    override fun getCountdownText(): String {
        val str2 = getString(R.string.sfwtamo2slkcsq)
        return TextDecryptor.decrypt(str2)
    }

    /**
     * With the flag extra set, no list fragment is supplied and null is returned. Otherwise a new
     * JunkCleanFragment is built on every call.
     */
    override fun getPrimaryFragment(): Fragment? {
        if (hasFlagExtra) {
            spinPause()
            return null
        }
        checkWifiPermission()
        checkNetworkPermission()
        val listFragment = JunkCleanFragment()
        checkWifiPermission()
        checkWifiPermission()
        return listFragment
    }

    /**
     * This mirrors getPrimaryFragment: it returns null when flagged and otherwise a fresh
     * ScanResultFragment, which shares this activity's view model.
     */
    override fun getSecondaryFragment(): Fragment? {
        if (hasFlagExtra) {
            classNameTag()
            spinPause()
            return null
        }
        val resultFragment = ScanResultFragment()
        idleSpin()
        classNameTag()
        return resultFragment
    }

    /**
     * Builds the ad result page from a decrypted title resource and a description picked from
     * viewModel.lastTextValue.
     */
    override fun getAdFragment(): Fragment {
        val selectedSizeText = viewModel.lastTextValue
        classNameTag()
        classNameTag()
        checkNetworkPermission()
        checkNetworkPermission()

        // Selects the description branch. A match with the decoded constant uses a fixed string
        // resource, and anything else fills the template.
        val isNoPrivacy = selectedSizeText == StringDecoder.decodeString(byteArrayOf(93, 36), byteArrayOf())
        checkNetworkPermission()
        checkTopTask()

        val desc = if (isNoPrivacy) {
            checkWifiPermission()
            checkWifiPermission()
            getString(R.string.sTZRjaitamo2slkdjy)
        } else {
            checkTopTask()
            classTag()
            classNameTag()
            val str3 = getString(R.string.sfwtamo2slkcqd)
            idleSpin()
            classNameTag()
            checkNetworkPermission()
            checkNetworkPermission()
            checkWifiPermission()
            checkWifiPermission()
            checkTopTask()
            val result = TextDecryptor.decrypt(str3)
            checkTopTask()
            checkTopTask()
            // lastTextValue is substituted into the decrypted template. For example, a template
            // with one %s and a value of "120 MB" gives the template with "120 MB" in place of %s.
            val formatted = String.format(result, selectedSizeText)
            spinPause()
            idleSpin()
            classNameTag()
            classNameTag()
            classNameTag()
            formatted
        }
        spinPause()
        idleSpin()
        idleSpin()
        classNameTag()
        checkWifiPermission()
        checkNetworkPermission()
        val str4 = getString(R.string.sfwtamo2slkcnm)
        classTag()
        classTag()
        checkWifiPermission()
        // hasFlagExtra is passed for both boolean parameters, so the two always match.
        return ResultFragment.create(
            TextDecryptor.decrypt(str4),
            hasFlagExtra,
            desc,
            hasFlagExtra
        )
    }

    override fun getResultFragment(): Fragment? {
        if (hasFlagExtra) {
            checkNetworkPermission()
            checkNetworkPermission()
            return null
        }
        spinPause()
        checkNetworkPermission()
        val guideFragInst = GuideFragment()
        checkTopTask()
        checkNetworkPermission()
        classTag()
        return guideFragInst
    }

    /**
     * Only the first branch requires the flag, and it needs state 4 as well. State 1 logs
     * SCAN_STEP_BACK whether or not the flag is set. Any other combination, such as flagged in
     * state 2, falls through to the base class.
     */
    override fun trackBackEvent() {
        val flagged = hasFlagExtra
        checkNetworkPermission()
        if (flagged && state == 4) {
            checkTopTask()
            checkNetworkPermission()
            EventLogger.logTypedEvent(TypedAnalyticsEvent.SCAN_FLAGGED_BACK)
            classNameTag()
        } else if (state == 1) {
            classNameTag()
            checkWifiPermission()
            checkTopTask()
            classNameTag()
            // The spread array is empty, so the event is logged with no extra arguments.
            EventLogger.logTypedEvent(TypedAnalyticsEvent.SCAN_STEP_BACK, *emptyArray())
            idleSpin()
        } else {
            super.trackBackEvent()
            checkTopTask()
        }
    }

    /**
     * In state 0 with selectedSizeValue 0L, the activity goes straight to scan2Result and returns
     * before super.start(). For example, state 0 with 0L skips the normal flow, while state 0 with
     * 1024L or state 3 with 0L both reach super.start().
     */
    override fun start() {
        if (state == 0) {
            val selectedSize = viewModel.selectedSizeValue
            spinPause()
            classTag()
            checkNetworkPermission()
            if (selectedSize == 0L) {
                checkWifiPermission()
                scan2Result()
                classTag()
                checkNetworkPermission()
                return
            }
        }
        super.start()
        checkNetworkPermission()
        checkNetworkPermission()
        idleSpin()
    }

    override fun initData() {
        if (!hasFlagExtra) {
            // bind runs before scan, so the view model is attached to the scanner before any scan
            // work begins. Both calls are skipped when the flag extra is set.
            viewModel.bind(this, this, scanViewModel)
            checkNetworkPermission()
            spinPause()
            scanViewModel.scan(this)
            checkWifiPermission()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkNetworkPermission()
        // Both modes are set after super.onCreate, once on each creation of the activity.
        LogConfig.setMode(1)
        checkWifiPermission()
        AdManager.setMode(1)
        classNameTag()
        checkTopTask()
        classNameTag()
    }

    // Boolean extra whose key is decoded at runtime.
    val hasFlagExtra: Boolean
        get() = intent.getBooleanExtra(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), false)

    /**
     * Returns the simple class name twice over, for example "ScanActivityScanActivity".
     */
    private fun classNameTag(): String = with(
                this@ScanActivity::class.java.simpleName.let { className -> className + className }
            ) { this }

    /**
     * Gives the same doubled name as classNameTag but returns an empty name unchanged.
     */
    private fun classTag(): String {
        classNameTag()
        val namePart1 = this.javaClass.simpleName
        if (namePart1.isEmpty()) {
            return namePart1
        }
        val namePart2 = namePart1
        return namePart1 + namePart2
    }

    fun spinPause() {
        repeat(33) {}
    }

    private fun idleSpin() {
        repeat(41) {}
    }

    private fun checkNetworkPermission() {
        if (checkSelfPermission(ACCESS_NETWORK_STATE) == PERMISSION_GRANTED) {
            repeat(44) { if (it == 10) return }
        }
    }

    private fun checkWifiPermission() {
        if (checkSelfPermission(ACCESS_WIFI_STATE) == PERMISSION_GRANTED) {
            repeat(5) { if (it == 10) classTag() }
        }
    }

    /**
     * Returns early when there is no ActivityManager. Otherwise it walks the app tasks and stops
     * at the first one whose top activity has this class's name. Nothing is returned either way.
     */
    fun checkTopTask() {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in activityManager.appTasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null && taskInfo.topActivity != null) {
                if (this.javaClass.name == taskInfo.topActivity?.className) {
                    return
                }
            }
        }
    }
}
