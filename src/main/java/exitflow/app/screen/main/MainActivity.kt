/*
 * Hosts the app's bottom-navigation screen, routes incoming intents to a tab, logs tab switches,
 * and shows dialogs after resume and on back press. The binding is inflated lazily and sets the
 * content view on first access, so the navController, which reads the binding, can only be used
 * once that happens. State flows from a LiveData observer set up in initData into the
 * dialogRequested flag, which afterResume reads once and then clears. Both initView and
 * onNewIntent send the intent through IntentRouter with selectTabIndex as the callback, so cold
 * and repeated launches pick tabs the same way.
 */
package exitflow.app.screen.main

import android.Manifest
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import app.core.tipi.analytics.events.EventLogger
import app.core.tipi.analytics.events.TypedAnalyticsEvent as EventType

import feature.main.screen.shared.MainBinding as ActivityMainBinding

import common.util.text.AppFlags
import outside.trigger.core.StringDecoder as StringConstants

import core.app.App

import app.ui.main.shared.viewmodel.AppViewModel
import app.core.base.viewmodel.LaunchViewModel as MainViewModel

import app.core.ui.base.BaseViewModelActivity as BaseActivity

import app.feature.ui.dialog.common.AdManager
import app.feature.ui.dialog.common.LogConfig

import turbo.aka.megatron.R

class MainActivity : BaseActivity<MainViewModel>() {
    // Inflates the binding through its static inflate method and sets it as the content view.
    private val binding by lazy {
        val inflater = layoutInflater
        // The looked-up method takes a LayoutInflater and is invoked with a null receiver, so it
        // must be static; if no such method exists, the first access to binding throws.
        val binding = ActivityMainBinding::class.java
            .getMethod(StringConstants.decodeString(byteArrayOf(), byteArrayOf()), LayoutInflater::class.java)
            .invoke(null, inflater) as ActivityMainBinding
        setContentView(binding.root)
        binding
    }
    /**
     * The provider takes App.appContext as its owner, so this AppViewModel lives in that owner's
     * store rather than this activity's and survives activity recreation.
     */
    private val appViewModel by lazy { ViewModelProvider(App.appContext).get(AppViewModel::class.java) }
    /**
     * Written only by the mainDialogLiveData observer and consumed by afterResume, which resets it
     * whether or not a dialog was shown.
     */
    private var dialogRequested = false
    private val navController by lazy {
        // Touching binding here also sets the content view; the cast throws if the container does
        // not hold a NavHostFragment.
        val navHostFragment = supportFragmentManager.findFragmentById(binding.fragmentContainerView.id) as NavHostFragment
        navHostFragment.navController
    }

    override fun initData() {
        super.initData()
        repeatedClassName()
        val liveData = appViewModel.mainDialogLiveData
        doubledClassName()
        findOwnTask()
        // Bound to this activity's lifecycle; any nonzero value such as 5L marks a request, while
        // 0L withdraws one that has not yet been consumed.
        liveData.observe(this) { triggered ->
            dialogRequested = triggered != 0L
        }
        countToTwentyTwo()
        locateOwnTask()
    }

    /**
     * A request leads to a dialog only if App.isAllowed() also holds; otherwise it is dropped when
     * the flag is cleared at the end.
     */
    override fun afterResume() {
        appViewModel.showAd(this@MainActivity)
        findOwnTask()
        val requested = dialogRequested
        findOwnTask()
        checkWifiStatePermission()
        if (requested) {
            countToFifty()
            if (App.isAllowed()) {
                repeatedClassName()
                checkWifiStatePermission()
                checkWifiStatePermission()
                val fragment = LogConfig.newInstance()
                // newInstance may return null, in which case nothing is shown but the request is
                // still cleared below.
                if (fragment != null) {
                    val fragmentManager = supportFragmentManager
                    countToFifty()
                    repeatedClassName()
                    fragment.show(
                        fragmentManager,
                        StringConstants.decodeString(byteArrayOf(0, 7, 2, 1, 49, 3, 3, 12, 10, 4, 8), byteArrayOf(0))
                    )
                    locateOwnTask()
                    checkWifiStatePermission()
                }
            }
        }
        dialogRequested = false
    }

    override fun initView() {
        // A null tint list makes the menu draw its icons in their own colors.
        binding.bottomNavigationView.itemIconTintList = null
        countToTwentyTwo()
        locateOwnTask()
        countToFifty()
        binding.bottomNavigationView.isItemActiveIndicatorEnabled = false
        checkWifiPermissionAndCount()
        locateOwnTask()
        repeatedClassName()
        repeatedClassName()
        doubledClassName()
        repeatedClassName()
        countToFifty()
        // Ties each menu item id to the navigation destination with the same id, so taps and
        // selectedItemId changes both navigate.
        NavigationUI.setupWithNavController(binding.bottomNavigationView, navController)
        doubledClassName()
        val controller = navController
        checkWifiPermissionAndCount()
        doubledClassName()
        // The first arrival at the clean tab is not logged.
        var skipInitialDestination = true
        // NavController calls a newly added listener for the current destination, so if the graph
        // starts on the clean tab, that first call is the one skipped.
        controller.addOnDestinationChangedListener { _, destination, _ -> 
            when (destination.id) {
                R.id.cleanFragment -> {
                    if (!skipInitialDestination) {
                        EventLogger.logTypedEvent(EventType.CLEAN_TAB)
                    } else {
                        skipInitialDestination = false
                    }
                }
                // Destinations not listed here fall through the when and are not logged.
                R.id.toolsFragment -> EventLogger.logTypedEvent(EventType.TOOLS_TAB)
                R.id.moreFragment -> EventLogger.logTypedEvent(EventType.MORE_TAB)
            }
        }
        doubledClassName()
        countToTwentyTwo()
        findOwnTask()
        countToTwentyTwo()
        checkWifiPermissionAndCount()
        repeatedClassName()
        findOwnTask()
        checkWifiStatePermission()
        locateOwnTask()
        // The router receives a callback so it can switch tabs by position without touching the
        // navigation view itself.
        IntentRouter.handleIntent(
            this@MainActivity,
            intent
        ) { position -> selectTabIndex(position) }
        locateOwnTask()
        doubledClassName()
        afterInitView()
        locateOwnTask()
        doubledClassName()
        countToTwentyTwo()
        doubledClassName()
        countToTwentyTwo()
        countToTwentyTwo()
        repeatedClassName()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        doubledClassName()
        countToTwentyTwo()
        locateOwnTask()
        checkWifiPermissionAndCount()
        doubledClassName()
        // Intents delivered to an already running instance take the same tab-selection route as
        // the launch intent.
        IntentRouter.handleIntent(this@MainActivity, intent) { selectTabIndex(it) }
    }
    
    override fun setDefaultStatusBar() {
        // The status bar is made transparent, and whether content fits system windows comes from
        // AppFlags.
        setStatusBarColor(
            R.color.transparent, false,
            AppFlags.fitsSystemWindows
        )
    }

    override fun onBackPressed() {
        countToFifty()
        // With the exit dialog enabled and App.isAllowed() true, back press never reaches the
        // default handling; it either does nothing or shows the exit dialog.
        if (!AppFlags.exitDialogDisabled) {
            checkWifiPermissionAndCount()
            if (App.isAllowed()) {
                repeatedClassName()
                countToTwentyTwo()
                checkWifiStatePermission()
                repeatedClassName()
                countToFifty()
                countToTwentyTwo()
                val tag = StringConstants.decodeString(byteArrayOf(8, 30, 2, 27, 49, 3, 3, 12, 10, 4, 8), byteArrayOf(0))
                val fragment = supportFragmentManager.findFragmentByTag(tag)
                // A matching dialog that is already resumed swallows the press, so repeated
                // presses do not stack dialogs.
                if (fragment != null && fragment.isResumed) return
                if (fragment != null) countToFifty()
                checkWifiStatePermission()
                doubledClassName()
                checkWifiStatePermission()
                // The dialog's callback closes the activity and removes its task; if newInstance
                // returns null, the press is still consumed by the return below.
                AdManager.newInstance { finishAndRemoveTask() }?.let {
                    it.show(supportFragmentManager, tag)
                    repeatedClassName()
                }
                return
            }
        }
        // Reached only when the exit dialog is disabled or not allowed, giving the normal back
        // behavior.
        super.onBackPressed()
        repeatedClassName()
    }

    private fun selectTabIndex(index: Int) {
        locateOwnTask()
        findOwnTask()
        locateOwnTask()
        doubledClassName()
        doubledClassName()
        checkWifiPermissionAndCount()
        // Order matches the positions used by IntentRouter: 0 clean, 1 tools, 2 more.
        val tabIds = arrayOf(R.id.cleanFragment, R.id.toolsFragment, R.id.moreFragment)
        val bottomNavigationView = binding.bottomNavigationView
        repeatedClassName()
        countToTwentyTwo()
        checkWifiPermissionAndCount()
        // Positions wrap, so 4 % 3 gives 1 and the tools tab; callers must pass a non-negative
        // position, since -1 % 3 is -1 in Kotlin and not a valid index.
        bottomNavigationView.selectedItemId = tabIds[index % 3]
        findOwnTask()
    }

    /**
     * Empty hook that initView calls after intent routing.
     */
    fun afterInitView() {}

    private fun checkWifiStatePermission() {
        // The loop body runs only when ACCESS_WIFI_STATE is granted, and then calls
        // doubledClassName once, at i == 10.
        if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 32) {
                if (i == 10) {
                    doubledClassName()
                }
            }
        }
    }

    /**
     * Returns the simple class name twice, for example "MainActivity" becomes
     * "MainActivityMainActivity"; an empty name is returned unchanged.
     */
    private fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun countToFifty() {
        repeatedClassName()
        for (i in 0 until 50) { }
    }

    // Walks the app tasks until the one topped by this activity is found; the result is not used.
    fun findOwnTask() {
        // A null service returns at once, while a non-ActivityManager value would make the cast
        // throw.
        val systemService = getSystemService("activity") as ActivityManager? ?: return
        for (task in systemService.appTasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null && taskInfo.topActivity != null
                && javaClass.name == taskInfo.topActivity.className) {
                break
            }
        }
    }

    fun checkWifiPermissionAndCount() {
        if (checkSelfPermission(Manifest.permission.ACCESS_WIFI_STATE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 48) {
                if (i == 10) {
                    countToFifty()
                }
            }
        }
    }

    // Walks the app tasks until the one topped by this activity is found; the result is not used.
    fun locateOwnTask() {
        val systemService = getSystemService("activity") as ActivityManager? ?: return
        for (task in systemService.appTasks) {
            val taskInfo = task.taskInfo
            if (taskInfo != null && taskInfo.topActivity != null
                && javaClass.name == taskInfo.topActivity.className) {
                break
            }
        }
    }

    fun repeatedClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun countToTwentyTwo() {
        for (i in 0 until 22) { }
    }
}
