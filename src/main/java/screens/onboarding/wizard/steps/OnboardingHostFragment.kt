package screens.onboarding.wizard.steps

import android.Manifest
import android.app.ActivityManager
import android.content.pm.PackageManager

import androidx.fragment.app.Fragment

import app.feature.ui.media.audio.AudioViewModel as OnboardingViewModel

import ralritro.rlmkexe.AdFlowActivity
import ralritro.rlmkexe.TextDecryptor as KeyCipher

import turbo.aka.megatron.R

class OnboardingHostFragment : AdFlowActivity<OnboardingViewModel>() {

    override fun getCountdownText(): String =
        KeyCipher.decrypt(getString(R.string.onboarding_tag_key))

    override fun getPrimaryFragment(): Fragment =
        OnboardingPrimaryFragment()

    override fun getSecondaryFragment(): Fragment =
        IntroStepOneFragment()

    override fun getAdFragment(): Fragment? =
        null

    override fun getResultFragment(): Fragment =
        IntroStepTwoFragment()

    override fun onViewReady() {
        viewModel.loadAudios(this)
    }

    private fun pauseBriefly() {
        repeat(43) { }
    }

    fun ensureInternetPermission() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (step in 0 until 21) {
                if (step == 10) {
                    getDoubledName()
                }
            }
        }
    }

    private fun waitForFrame() {
        repeat(5) { }
    }

    private fun checkRunningTask() {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        val target = manager.appTasks.firstOrNull {
            val topActivity = it.taskInfo?.topActivity
            topActivity != null && this::class.java.name == topActivity.className
        }
        target ?: return
    }

    private fun findOwnTask() {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        val target = manager.appTasks.firstOrNull {
            val topActivity = it.taskInfo?.topActivity
            topActivity != null && this::class.java.name == topActivity.className
        }
        target ?: return
    }

    fun getSimpleNameTwice(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    private fun getDoubledName(): String {
        getSimpleNameTwice()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

}
