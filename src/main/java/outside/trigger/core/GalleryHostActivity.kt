/*
 * Sets up an ad-flow screen over ImageViewModel. It supplies the fragments for each step: the
 * media picker first, then an animated text screen, then an animated path screen as the result,
 * with no ad fragment. The countdown label comes from a string resource passed through
 * TextDecryptor. initData asks the view model to load images, using this activity as the context.
 * onCreate runs the base setup first, then scans the app's tasks and sets mode 7 on LogConfig and
 * on AdManager.
 */
package outside.trigger.core

import android.app.ActivityManager
import android.os.Bundle

import androidx.fragment.app.Fragment

import ralritro.rlmkexe.AdFlowActivity
import app.feature.ui.dialog.common.AdManager
import app.feature.ui.dialog.common.LogConfig
import ralritro.rlmkexe.TextDecryptor
import norlavan.retwhym.rrnx.aasnkt.zxcefip.ImageViewModel

import turbo.aka.megatron.R

class GalleryHostActivity : AdFlowActivity<ImageViewModel>() {

    override fun getPrimaryFragment(): Fragment = MediaPickerFragment()

    override fun getSecondaryFragment(): Fragment = AnimatedTextScreen()

    /**
     * The resource text is not used as is: every call reads the resource again and decrypts it.
     */
    override fun getCountdownText(): String = TextDecryptor.decrypt(getString(R.string.sfwtamo2slkcsq))

    /**
     * The return type is nullable, and this host returns null for the ad step.
     */
    override fun getAdFragment(): Fragment? = null

    override fun getResultFragment(): Fragment = AnimatedPathScreen()

    override fun initData() {
        viewModel.loadImages(this)
    }

    /**
     * Returns the simple class name written twice, so "Foo" gives "FooFoo". A class with no simple
     * name, such as an anonymous one, gives an empty string.
     */
    fun classNameDoubled(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    fun simpleNameRepeated(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    /**
     * Returns at once if ACTIVITY_SERVICE gives no ActivityManager. Tasks with no info or no top
     * activity are skipped, and the scan stops at the first task whose top activity has this
     * class's full name.
     */
    fun bringExistingTaskToFront() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in am.appTasks) {
            val info = task.taskInfo ?: continue
            val top = info.topActivity ?: continue
            if (javaClass.name == top.className) {
                break
            }
        }
    }

    fun ensureSingleTask() {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in am.appTasks) {
            val info = task.taskInfo ?: continue
            val top = info.topActivity ?: continue
            if (javaClass.name == top.className) {
                break
            }
        }
    }

    fun pauseBriefly() {
        for (i in 0 until 76) {
            // no-op
        }
    }

    /**
     * super.onCreate must come first so the base activity is built before the task scans and the
     * mode calls run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bringExistingTaskToFront()
        pauseBriefly()
        simpleNameRepeated()
        simpleNameRepeated()
        ensureSingleTask()
        ensureSingleTask()
        LogConfig.setMode(7)

        simpleNameRepeated()
        bringExistingTaskToFront()
        AdManager.setMode(7)

        bringExistingTaskToFront()
    }
}
