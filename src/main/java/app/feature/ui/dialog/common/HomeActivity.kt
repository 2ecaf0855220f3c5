/*
 * Configures the ad-flow host with ContactSelectFragment as the primary page, LottieStateFragment
 * as the secondary page, DetailFragment as the result and no ad fragment. Its countdown text comes
 * from a string resource run through TextDecryptor.decrypt, and contact loading starts once the
 * view is ready. The helpers below only read permissions, task info or the class name.
 */
package app.feature.ui.dialog.common

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import ralritro.rlmkexe.AdFlowActivity
import ralritro.rlmkexe.TextDecryptor
import app.main.ui.compress.image.ContactsViewModel
import turbo.aka.megatron.R

/**
 * Hosts the flow's pages, ending in [DetailFragment].
 */
class HomeActivity : AdFlowActivity<ContactsViewModel>() {

    override fun getSecondaryFragment(): Fragment =
        LottieStateFragment()

    override fun getPrimaryFragment(): Fragment =
        ContactSelectFragment()

    /**
     * Reads the resource on every call, so the activity must already have its context.
     */
    override fun getCountdownText(): String =
        TextDecryptor.decrypt(getString(R.string.home_tag))

    override fun getAdFragment(): Fragment? =
        null

    override fun getResultFragment(): Fragment =
        DetailFragment()

    /**
     * Passes the activity itself to loadContacts as the context.
     */
    override fun onViewReady() {
        viewModel.loadContacts(this)
    }

    fun getSimpleNameTwice(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }
    /**
     * When ACCESS_WIFI_STATE is granted, the loop stops at i == 10; nothing is returned or stored
     * either way.
     */
    private fun checkWifiStatePermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 32) {
                if (i == 10) break
            }
        }
    }
    private fun checkNetworkStatePermission() {
        if (checkSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 15) {
                if (i == 10) break
            }
        }
    }
    /**
     * Returns early if there is no ActivityManager. Otherwise it walks this app's tasks, skips
     * tasks without taskInfo, and stops at the first task whose top activity has this class's full
     * name.
     */
    fun scanAppTasks() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in am.appTasks) {
            val info = task.taskInfo ?: continue
            if (info.topActivity != null && javaClass.name.equals(info.topActivity?.className)) break
        }
    }
    fun idleWait() {
        repeat(12) { }
    }
    private fun findOwnTask() {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
        for (task in am.appTasks) {
            val info = task.taskInfo ?: continue
            if (info.topActivity != null && javaClass.name.equals(info.topActivity?.className)) break
        }
    }
    /**
     * Calls getSimpleNameTwice once, then recomputes the same value, for example "Foo" yields
     * "FooFoo".
     */
    private fun buildTagName(): String {
        getSimpleNameTwice()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }
}
