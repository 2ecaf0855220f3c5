package app.junk.clean.ui

import android.app.ActivityManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import ralritro.rlmkexe.ResultFragment
import ralritro.rlmkexe.TextDecryptor
import ralritro.rlmkexe.TimedSwitchFragment
import app.feature.ui.dialog.common.LogConfig as SceneRecorder
import app.feature.ui.dialog.common.AdManager as SceneReporter
import outside.trigger.core.ActionDispatcher as EventDispatcher
import outside.trigger.core.StringDecoder
import app.main.ui.compress.image.AppListViewModel
import turbo.aka.megatron.R

class MainActivity : TimedSwitchFragment<AppListViewModel>(
    StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
) {

    override fun createPrimaryFragment(): Fragment {
        pause36()
        tagName()
        inspectAppTasks()
        simpleNameRepeated()
        val title = getString(R.string.result_title)
        simpleNameRepeated()
        checkAppTasks()
        checkAppTasks()
        checkAppTasks()
        checkAppTasks()
        tagName()
        simpleNameRepeated()
        pause36()
        pause36()
        tagName()
        pause36()
        pause36()
        simpleNameRepeated()
        inspectAppTasks()
        val content = TextDecryptor.decrypt(title)
        val inCooldown = cooldownCheck
        inspectAppTasks()
        tagName()
        inspectAppTasks()
        return ResultFragment.newInstance(content, inCooldown)
    }

    override fun createSecondaryFragment(): Fragment? {
        return null
    }

    override fun createTimedFragment(): Fragment {
        return IntroPageFragment()
    }

    override fun createExpiredFragment(): Fragment {
        return LottieFragment()
    }

    override fun getCountdownText(): String {
        return TextDecryptor.decrypt(getString(R.string.fragment_tag))
    }

    override fun getPayload(): String {
        return TextDecryptor.decrypt(getString(R.string.payload))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tagName()
        simpleNameRepeated()
        inspectAppTasks()
        SceneRecorder.setMode(4)
        tagName()
        SceneReporter.setMode(4)
    }

    override fun initView() {
        viewModel.loadData()
        super.initView()
    }

    override fun onViewReady() {
        super.onViewReady()
        EventDispatcher.INSTANCE.dispatchFirst(13)
        inspectAppTasks()
    }

    override fun onBackPressed() {
        val count = currentState()
        simpleNameRepeated()
        if (count == 1) {
            val items = viewModel.dataLiveData.value
            inspectAppTasks()
            if (items != null && items.isNotEmpty()) {
                pause36()
                simpleNameRepeated()
                pause36()
                val dialog = PromoDialog()
                inspectAppTasks()
                inspectAppTasks()
                // choosing "later" in the dialog continues the normal back navigation
                dialog.laterAction = {
                    super.onBackPressed()
                }
                pause36()
                simpleNameRepeated()
                val fragmentManager = supportFragmentManager
                simpleNameRepeated()
                tagName()
                checkAppTasks()
                dialog.show(fragmentManager, StringDecoder.decodeString(byteArrayOf(8, 30, 2, 27), byteArrayOf()))
                pause36()
                return
            }
        }
        super.onBackPressed()
        inspectAppTasks()
    }

    private fun tagName(): String {
        simpleNameRepeated()
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun checkAppTasks() {
        val am = getSystemService("activity") as ActivityManager? ?: return
        am.appTasks.forEach { task ->
            val taskInfo = task.taskInfo
            if (taskInfo?.topActivity != null && this::class.java.getName() == taskInfo.topActivity!!.getClassName()) {
                return
            }
        }
    }

    fun inspectAppTasks() {
        val am = getSystemService("activity") as ActivityManager? ?: return
        am.appTasks.forEach { task ->
            val taskInfo = task.taskInfo
            if (taskInfo?.topActivity != null && this::class.java.getName() == taskInfo.topActivity!!.getClassName()) {
                return
            }
        }
    }

    fun simpleNameRepeated(): String {
        val simpleName = this::class.java.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        } else {
            return simpleName + simpleName
        }
    }

    fun pause36() {
        for (i in 0 until 36) {
        }
    }
}
