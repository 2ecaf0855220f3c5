/*
 * Supplies the parts that TimedSwitchFragment switches between. These are decrypted payload and
 * countdown strings, no primary fragment, an AnimatedTextFragment, a ResultFragment built from a
 * decrypted title and cooldownCheck, and a LottieInfoFragment for the expired case. Creation sets
 * LogConfig and AdManager to mode 5, and once the view is ready the view model is told to show
 * loading. A back press in state 1 while the view model's data list is non-empty waits on a
 * ConfirmDialog, whose laterAction runs the normal back handling.
 */
package app.junk.clean.ui

import android.Manifest
import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.fragment.app.Fragment

import app.main.ui.compress.image.AppListViewModel

import app.feature.ui.dialog.common.AdManager
import app.feature.ui.dialog.common.LogConfig

import ralritro.rlmkexe.ResultFragment
import outside.trigger.core.StringDecoder
import ralritro.rlmkexe.TimedSwitchFragment

import ralritro.rlmkexe.TextDecryptor

import turbo.aka.megatron.R

class OnboardingActivity :
    TimedSwitchFragment<AppListViewModel>(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkTaskFingerprint()
        classNameTwice()
        checkStoragePermission()
        // Both modes are set only after super.onCreate has returned, so the base class's own setup
        // runs before either manager is switched to mode 5.
        LogConfig.setMode(5)
        AdManager.setMode(5)
    }

    /**
     * Like getCountdownText and createTimedFragment, this returns TextDecryptor.decrypt of an
     * encrypted string resource, so the base class only ever receives decrypted text.
     */
    override fun getPayload(): String {
        val string: String = getString(R.string.sfwtamo2slkcsm)
        return TextDecryptor.decrypt(string)
    }

    override fun getCountdownText(): String {
        val string: String = getString(R.string.sfwtamo2slkcml)
        return TextDecryptor.decrypt(string)
    }

    /**
     * The return type is nullable here while every other factory must return a fragment, so
     * returning null leaves the base class with no primary fragment.
     */
    override fun createPrimaryFragment(): Fragment? {
        return null
    }

    override fun createSecondaryFragment(): Fragment {
        return AnimatedTextFragment()
    }

    /**
     * cooldownCheck is read from the base class at the moment this runs, and the decrypted title
     * is computed just before it. ResultFragment.newInstance therefore gets the values current at
     * creation time.
     */
    override fun createTimedFragment(): Fragment {
        checkTaskFingerprint()
        val string: String = getString(R.string.sfwtamo2slkcn_)
        checkStoragePermission()
        classNameTwice()
        spinAfterName()
        classNameTwice()
        spinAfterName()
        spinAfterName()
        val title = TextDecryptor.decrypt(string)
        val cooldown = cooldownCheck
        classNameTwice()
        return ResultFragment.newInstance(title, cooldown)
    }

    override fun createExpiredFragment(): Fragment {
        return LottieInfoFragment()
    }

    override fun onViewReady() {
        // Only the view model is touched here. Loading starts once the base class reports the view
        // is ready, not during onCreate.
        viewModel.showLoading()
    }

    /**
     * Returns the simple name doubled, for example OnboardingActivityOnboardingActivity. An empty
     * simple name comes back unchanged.
     */
    fun classNameTwice(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    override fun onBackPressed() {
        // The confirmation path is only possible in state 1. Any other state from currentState
        // falls through to the default back handling.
        val state = currentState()
        checkTaskFingerprint()
        if (state == 1) {
            val data = viewModel.dataLiveData.value
            spinAfterName()
            // A null value in dataLiveData counts the same as an empty list, so no dialog is shown
            // before the data has loaded.
            val hasItems = if (data != null) {
                classNameTwice()
                checkTaskFingerprint()
                data.isNotEmpty()
            } else {
                false
            }
            // Ask for confirmation before leaving while the list has items
            if (hasItems) {
                classNameTwice()
                checkStoragePermission()
                val dialog = ConfirmDialog()
                spinAfterName()
                spinAfterName()
                classNameTwice()
                checkTaskFingerprint()
                spinAfterName()
                spinAfterName()
                // The superclass back handling is deferred into laterAction. The activity then
                // leaves only when the dialog invokes it, and the return below keeps the default
                // path from also running now.
                dialog.laterAction = {
                    super.onBackPressed()
                }
                val fragmentManager = supportFragmentManager
                checkTaskFingerprint()
                checkTaskFingerprint()
                checkTaskFingerprint()
                dialog.show(fragmentManager, StringDecoder.decodeString(byteArrayOf(), byteArrayOf(0)))
                classNameTwice()
                spinAfterName()
                spinAfterName()
                return
            }
        }
        // Reached when the state is not 1, the data is null, or the list is empty, so back behaves
        // as normal in those cases.
        super.onBackPressed()
        classNameTwice()
    }

    private fun spinAfterName() {
        classNameTwice()
        for (i in 0 until 45) { }
    }

    private fun checkTaskFingerprint() {
        val activityManager =
            getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        activityManager.appTasks.forEach { task ->
            val info = task.taskInfo
            if (info != null &&
                info.topActivity != null &&
                this::class.java.name == info.topActivity!!.className
            ) {
                return
            }
        }
    }

    private fun checkStoragePermission() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 6) {
                if (i == 10) {
                    return
                }
            }
        }
    }


}
