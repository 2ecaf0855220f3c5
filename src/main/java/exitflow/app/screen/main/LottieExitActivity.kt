/*
 * Shows a page that plays a Lottie animation in an endless loop and closes its task when the root
 * view is tapped. The binding is created lazily, and its first use in initView also sets the
 * content view. initView drives LottieLoader as a builder chain: lifecycle, then an animation name
 * and image folder read from string resources, then infinite repeat, then build. A tap passes
 * through ViewUtils.shouldTriggerClick before finishAndRemoveTask runs.
 */
package exitflow.app.screen.main

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import app.core.ui.base.BaseViewModelActivity as BaseActivity
import app.ui.util.ViewUtils
import core.pages.ui.databinding.LottieAnimationBinding as ExitPageBinding
import app.utils.LottieAnimator as LottieLoader
import outside.trigger.core.StringDecoder
import turbo.aka.megatron.R
import app.core.base.viewmodel.LaunchViewModel as PageModel

class LottieExitActivity : BaseActivity<PageModel>() {

    // Inflates the binding through its static factory looked up by name and makes its root the content view
    val binding by lazy {
        // The method name comes from StringDecoder and is invoked with a null receiver, so it must
        // resolve to a static method taking one LayoutInflater. Otherwise getMethod throws
        // NoSuchMethodException.
        val inflated = ExitPageBinding::class.java
            .getMethod(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ExitPageBinding
        // setContentView sits inside the lazy block, so the layout is attached once, on the first
        // access to binding.
        setContentView(inflated.root)
        inflated
    }

    override fun initView() {
        // Set up the Lottie animation
        checkWifiPermission()
        val lottieView = binding.lottieView
        simpleClassTag()
        simpleClassTag()
        checkWifiPermission()
        warmUp3()
        warmUp3()
        delayTick()
        warmUp3()
        simpleClassTag()
        val lottieBuilder = LottieLoader(lottieView)

        delayTick()
        checkWifiPermission()

        checkWifiPermission()

        val lifecycle = lifecycle
        checkTaskTop()
        classTag()
        checkTaskTop()
        classTag()
        checkTaskTop()
        ensureTaskTop()
        val lifecycleBuilder = lottieBuilder.withLifecycle(lifecycle)
        val animationName = getString(R.string.lottie_animation_name)
        delayTick()
        warmUp3()
        checkWifiPermission()
        delayTick()
        simpleClassTag()
        simpleClassTag()
        checkTaskTop()
        delayTick()
        val animationBuilder = lifecycleBuilder.withAnimationName(animationName)
        val imageFolder = getString(R.string.lottie_image_folder)
        simpleClassTag()
        checkTaskTop()
        simpleClassTag()
        simpleClassTag()
        warmUp3()
        warmUp3()
        checkWifiPermission()
        warmUp3()
        classTag()
        animationBuilder
            .withImageFolder(imageFolder)
            .withInfiniteRepeat()
            .build()

        classTag()
        // Make the root view clickable so users can leave the page
        val clickView = binding.root
        val delayKey = R.id.clickDelay
        simpleClassTag()
        simpleClassTag()
        // The 500L tag under R.id.clickDelay is set before the listener is attached, so it is
        // already on the view when any click reaches ViewUtils.shouldTriggerClick(clickView).
        clickView.setTag(delayKey, 500L)
        ensureTaskTop()
        clickView.setOnClickListener {
            // finishAndRemoveTask finishes this activity and also removes its whole task from
            // recents, not only this screen.
            if (ViewUtils.shouldTriggerClick(clickView)) finishAndRemoveTask()
        }
    }

    private fun checkWifiPermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 23) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    fun simpleClassTag(): String {
        return javaClass.simpleName.let { if (it.isEmpty()) it else it + it }
    }

    override fun isEnabled(): Boolean = false

    private fun warmUp3() {
        for (i in 0 until 67) {
        }
        simpleClassTag()
    }

    fun delayTick() {
        for (i in 0 until 70) {
        }
    }

    /**
     * Builds the same doubled name as simpleClassTag, through a single repeat, so "Foo" gives
     * "FooFoo". An empty name is returned unchanged.
     */
    private fun classTag(): String {
        simpleClassTag()
        var tag = javaClass.simpleName
        if (tag.isEmpty()) return tag
        repeat(1) { tag += tag }
        return tag
    }

    /**
     * Walks this app's tasks and stops at the first one whose top activity has this class's name.
     * It returns at once if no ActivityManager is available.
     */
    fun checkTaskTop() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (t in am.appTasks) {
            val info = t.taskInfo
            if (info != null && info.topActivity != null) {
                val top: ComponentName = info.topActivity!!
                if (javaClass.name == top.className) break
            }
        }
    }

    /**
     * Performs the same walk as checkTaskTop.
     */
    fun ensureTaskTop() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (t in am.appTasks) {
            val info = t.taskInfo
            if (info != null && info.topActivity != null) {
                val top: ComponentName = info.topActivity!!
                if (javaClass.name == top.className) break
            }
        }
    }


}
