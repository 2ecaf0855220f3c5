/*
 * Sets up an AdFlowActivity for the video list. initData asks the VideoListViewModel to load
 * videos with this activity as the argument. The fragment getters supply a VideoGridFragment as
 * the primary fragment, a LottieScreen as the secondary one, no ad fragment and a GuideFragment as
 * the result screen. The countdown text comes from a string resource passed through TextDecryptor.
 * The remaining helpers compute values they discard and change no state.
 */
package outside.trigger.core

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import androidx.fragment.app.Fragment
import ralritro.rlmkexe.AdFlowActivity
import ralritro.rlmkexe.TextDecryptor
import app.main.ui.compress.image.VideoListViewModel
import turbo.aka.megatron.R

class HomeFragment : AdFlowActivity<VideoListViewModel>() {

    override fun initData() {
        viewModel.loadVideos(this)
    }

    override fun getPrimaryFragment(): Fragment {
        return VideoGridFragment()
    }

    override fun getSecondaryFragment(): Fragment? {
        return LottieScreen()
    }

    override fun getAdFragment(): Fragment? {
        // Returning null means no ad fragment is supplied for this flow.
        return null
    }

    override fun getResultFragment(): Fragment {
        return GuideFragment()
    }


    fun doubledSimpleNameB(): String {
        val name = this.javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun doubledSimpleNameAgain(): String {
        doubledSimpleNameB()
        val name = this.javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    override fun getCountdownText(): String {
        // The resource holds encoded text, so it goes through TextDecryptor.decrypt before it is
        // returned.
        return TextDecryptor.decrypt(getString(R.string.sfwtamo2slkcsq))
    }

    private fun checkTopTask() {
        // If the ActivityManager lookup yields null, the method ends at once.
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in am.appTasks) {
            val info = task.taskInfo
            // Compares this activity's full class name with each task's top activity, and a match
            // ends the scan early.
            if (info != null && info.topActivity != null && javaClass.name == info.topActivity!!.className) {
                return
            }
        }
    }

    fun idleWaitD() {
        for (i in 0 until 70) {
        }
        doubledSimpleNameB()
    }

    fun checkNetworkPermission() {
        // The loop runs only when ACCESS_NETWORK_STATE is granted, and it stops at i == 10. The
        // method has no result either way.
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 61) {
                if (i == 10) {
                    return
                }
            }
        }
    }

    fun idleWaitE() {
        for (i in 0 until 82) {
        }
    }
}
