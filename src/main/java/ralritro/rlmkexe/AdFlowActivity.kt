/*
 * Drives a single-container page flow in which a result page, a primary page, a secondary page, a
 * countdown page and an ad page replace one another in binding.container as the user advances.
 * initView picks which pages exist, records that choice in mode, adds the first pages and sets
 * state. Each later start, stop or scan2Result call reads state and mode, swaps fragments through
 * one FragmentTransaction and writes the next state. Moves that land on the primary or ad page go
 * through endAnim, which commits the transaction 200 ms later while an animation ad is requested.
 * finish is vetoed on the result, secondary and countdown pages.
 */
package ralritro.rlmkexe

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import app.core.ui.base.BaseViewModelActivity

import app.ads.AdManager
import app.core.tipi.analytics.events.EventLogger as EventTracker
import app.core.tipi.analytics.events.TypedAnalyticsEvent as TrackEvent

import app.ui.main.shared.viewmodel.AppViewModel

import app.feature.main.databinding.AdBinding

import app.sdk.ads.core.common.util.Logger

import core.app.App

import outside.trigger.core.StringDecoder

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import turbo.aka.megatron.R

abstract class AdFlowActivity<VM : ViewModel> : BaseViewModelActivity<VM>(), LifecycleCallbacks {
    /**
     * Marker annotation kept only in source, allowed on fields, functions and parameters; it
     * declares no members and only an empty companion.
     */
    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    @MustBeDocumented
    annotation class PageIndex {
        companion object
    }

    // 当前展示的页面：0 结果页，1 主页面，2 次页面，3 倒计时页，4 广告页
    var state = 0

    // 0 仅有主页面，1 仅有广告页，2 主页面与广告页都有
    var mode = 0

    /**
     * Guards loadAd so the container ad is requested at most once per activity instance.
     */
    var adLoaded = false

    // 反射调用绑定类的静态方法创建绑定，并设为内容视图
    val binding: AdBinding by lazy {
        val inflater = layoutInflater
        val result = AdBinding::class.java
            .getMethod(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), LayoutInflater::class.java)
            .invoke(null, inflater) as AdBinding
        // The first read of binding, from any method, also installs its root as the content view,
        // so every later read sees the same inflated layout.
        setContentView(result.root)
        result
    }

    /**
     * The provider is built on App.appContext instead of this activity, so every activity that
     * asks the same owner receives the same AppViewModel instance.
     */
    val appViewModel: AppViewModel by lazy {
        ViewModelProvider(App.appContext).get(AppViewModel::class.java)
    }

    /**
     * Text handed to the default countdown page; the base class supplies none.
     */
    open fun getCountdownText(): String? = null
    abstract fun getPrimaryFragment(): Fragment?
    abstract fun getSecondaryFragment(): Fragment?
    open fun getDefaultFragment(): Fragment? = LottieTextFragment.newInstance(getCountdownText())
    abstract fun getAdFragment(): Fragment?
    abstract fun getResultFragment(): Fragment?

    val countdownFragment: Fragment? get() {
        // Yields a countdown page only while the current config's countdownSwitch is on, and
        // otherwise null. A null result lets start skip straight from the secondary page to the
        // primary or ad page.
        val fragment: Fragment?
        if (appViewModel.currentConfig.countdownSwitch()) {
            fragment = getDefaultFragment()
        } else {
            fragment = null
            runIdleLoop34()
            doubledSimpleName()
            runIdleLoop53()
        }
        return fragment
    }

    /**
     * The endAnim callbacks use this to read state when they run, 200 ms later, rather than the
     * value it had when the lambda was built.
     */
    fun currentState(): Int = state

    /**
     * Sets up the first screen. A null primary page gives mode 1 and adds the ad page as state 4.
     * A null ad page gives mode 0 and adds the primary page as state 1. If both exist, mode is 2
     * and only the primary page is added; the ad page is added later by start or stop. A non-null
     * result page is then stacked on top, hiding the page below it, and sets state back to 0.
     * Example: both pages plus a result page give mode 2 and state 0, with the primary page
     * hidden.
     */
    override fun initView() {
        state = 0
        // A single transaction collects every add and hide in this method. It is committed once,
        // near the end.
        val transaction = supportFragmentManager.beginTransaction()
        simpleNameTwice()
        simpleNameTwice()
        runIdleLoop53()
        doubledSimpleName()
        runIdleLoop53()
        doubledSimpleName()
        simpleNameTwice()
        runIdleLoop47()
        runIdleLoop47()
        // Both getters may be asked again later by start, stop and routeFragments, so each call
        // should return a page suited to being added.
        var fragment = getPrimaryFragment()
        val adFragment = getAdFragment()
        if (fragment == null) {
            doubledSimpleName()
        }
        if (fragment == null && adFragment == null) {
            // 主页面与广告页都没有时记录日志并结束
            simpleNameTwice()
            runIdleLoop47()
            doubledSimpleName()
            runIdleLoop53()
            simpleNameTwice()
            doubledSimpleName()
            runIdleLoop34()
            runIdleLoop53()
            runIdleLoop34()
            runIdleLoop34()
            val tag = StringDecoder.decodeString(
                byteArrayOf(44, 5, 31, 6, 1, 9, 40, 12, 21, 14, 46, 13, 19, 3, 27, 15, 31, 22),
                byteArrayOf()
            )
            runIdleLoop47()
            runIdleLoop47()
            runIdleLoop53()
            runIdleLoop53()
            Logger.logD(
                tag,
                StringDecoder.decodeString(
                    byteArrayOf(
                        -120, -38, -23, -118, -42, -33, 71, -117, -15, -55, -119, -7, -57, -115, -42, -11,
                        -115, -15, -14, -114, -53, -40, -126, -46, -16, -120, -16, -54, -120, -20, -12, -121,
                        -19, -38, -125, -52, -45
                    ),
                    byteArrayOf(0)
                )
            )
            runIdleLoop34()
            // This calls the superclass finish directly, because the override below would veto it
            // while state is still 0. The method does not return here, so the result-page
            // handling, the commit and showAd below still run.
            super.finish()
            simpleNameTwice()
        } else {
            runIdleLoop78()
            if (fragment == null) {
                runIdleLoop78()
                simpleNameTwice()
                // Only the ad page exists, so the flow opens on it. fragment is pointed at it so
                // that a result page added below can hide it.
                mode = 1
                val id = binding.container.id
                val adPage = adFragment!!
                runIdleLoop34()
                runIdleLoop53()
                runIdleLoop47()
                runIdleLoop34()
                runIdleLoop53()
                doubledSimpleName()
                transaction.add(id, adPage, StringDecoder.decodeString(byteArrayOf(31, 3, 24, 26, 2, 19), byteArrayOf(0)))
                state = 4
                fragment = adPage
            } else if (adFragment == null) {
                doubledSimpleName()
                // Only the primary page exists. start will later hide it, rather than remove it,
                // and show it again after the secondary page.
                mode = 0
                simpleNameTwice()
                val id = binding.container.id
                runIdleLoop34()
                runIdleLoop47()
                runIdleLoop34()
                transaction.add(id, fragment, StringDecoder.decodeString(byteArrayOf(12, 5, 31, 6, 1, 9), byteArrayOf()))
                runIdleLoop47()
                state = 1
                simpleNameTwice()
            } else {
                runIdleLoop34()
                runIdleLoop34()
                // When both pages exist, the ad page is not added yet. start adds it hidden when
                // it moves to the secondary page, and stop or scan2Result add it on demand.
                mode = 2
                val container = binding.container
                runIdleLoop78()
                val id = container.id
                doubledSimpleName()
                simpleNameTwice()
                doubledSimpleName()
                transaction.add(id, fragment, StringDecoder.decodeString(byteArrayOf(12, 5, 31, 6, 1, 9), byteArrayOf(0)))
                runIdleLoop53()
                state = 1
                runIdleLoop53()
            }
        }
        val resultFragment = getResultFragment()
        // A result page always becomes the visible page and resets state to 0, whatever the branch
        // above chose.
        if (resultFragment != null) {
            runIdleLoop47()
            simpleNameTwice()
            simpleNameTwice()
            if (fragment != null) {
                transaction.hide(fragment)
                runIdleLoop53()
            }
            val container = binding.container
            doubledSimpleName()
            val id = container.id
            runIdleLoop78()
            runIdleLoop78()
            transaction.add(id, resultFragment, StringDecoder.decodeString(byteArrayOf(30, 5, 10, 1), byteArrayOf(0)))
            state = 0
            doubledSimpleName()
            runIdleLoop34()
        }
        // The commit runs immediately, so the fragments are attached before the tag lookups in
        // start and the other methods. AllowingStateLoss means it does not throw if the state has
        // already been saved.
        transaction.commitNowAllowingStateLoss()
        runIdleLoop53()
        runIdleLoop34()
        runIdleLoop78()
        runIdleLoop34()
        simpleNameTwice()
        // State 0 means a result page is showing; only then are the routing events logged.
        if (state == 0) {
            routeFragments()
            runIdleLoop53()
            runIdleLoop47()
        }
        runIdleLoop34()
        runIdleLoop53()
        simpleNameTwice()
        // The container ad is loaded only while the result page is showing. When the flow opens
        // directly on the primary or ad page, the ad container is removed from layout with GONE.
        if (state != 1 && state != 4) {
            runIdleLoop78()
            loadAd()
        } else {
            val adContainer = binding.adContainer
            runIdleLoop78()
            simpleNameTwice()
            doubledSimpleName()
            runIdleLoop78()
            doubledSimpleName()
            adContainer.visibility = View.GONE
        }
        // Runs in every branch, including the one that has already called finish.
        appViewModel.showAd(this)
    }

    /**
     * Advances the flow one step from the current state. When the fragment state is already saved
     * it does nothing, because the inline runCatching lets return leave start itself. Any
     * exception thrown inside is captured and discarded by runCatching.
     */
    override fun start() {
        runCatching {
            // Without this guard, a commit after onSaveInstanceState would be lost when the
            // activity is recreated.
            if (supportFragmentManager.isStateSaved) return
            when (state) {
                // From the primary page, this moves to the secondary page only when a secondary
                // page exists; otherwise state stays 1 and nothing changes.
                1 -> {
                    getSecondaryFragment()?.let {
                        val transaction = supportFragmentManager.beginTransaction()
                        // In mode 0 the primary page is only hidden, so the later steps can show
                        // it again; in mode 2 it is removed.
                        if (mode == 0) {
                            supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { old ->
                                transaction.hide(old)
                            }
                            transaction.add(binding.container.id, it, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                        } else {
                            supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { old ->
                                transaction.remove(old)
                            }
                            // The ad page is added already hidden, so the later show lookups in
                            // the state-2 and state-3 branches can find it.
                            getAdFragment()?.let { fragAd ->
                                transaction.add(binding.container.id, fragAd, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                                transaction.hide(fragAd)
                            }
                            transaction.add(binding.container.id, it, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                        }
                        // The commit runs immediately because adContainer is made visible straight
                        // after and the secondary page should already be attached.
                        transaction.commitNowAllowingStateLoss()
                        state = 2
                        trackSecondaryPage()
                        binding.adContainer.visibility = View.VISIBLE
                    }
                }
                // Leaving the secondary page goes to the countdown page (state 3) if
                // countdownFragment yields one. Otherwise it goes to the primary page (state 1) in
                // mode 0, or to the ad page (state 4) in other modes. If the lookup finds nothing,
                // state stays 2.
                2 -> {
                    val transaction = supportFragmentManager.beginTransaction()
                    supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { fragment ->
                        transaction.remove(fragment)
                    }
                    // Each read of this property can build a new fragment, so it is read once and
                    // kept.
                    val fragJump = countdownFragment
                    if (fragJump != null) {
                        transaction.add(binding.container.id, fragJump, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                        state = 3
                    } else if (mode == 0) {
                        supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { frag ->
                            transaction.show(frag)
                            state = 1
                        }
                    } else {
                        supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { fragPage ->
                            transaction.show(fragPage)
                            state = 4
                        }
                    }
                    // Landing on the primary or ad page defers the commit through endAnim and
                    // hides the ad container first. Any other target commits at once.
                    if (state != 1 && state != 4) {
                        transaction.commitAllowingStateLoss()
                        if (state == 3) {
                            trackCountdownPage()
                        }
                    } else {
                        binding.adContainer.visibility = View.INVISIBLE
                        // The callback runs after the delay, so it reads currentState() to decide
                        // whether the ad event or onTransitionEnd applies.
                        endAnim {
                            transaction.commitAllowingStateLoss()
                            if (currentState() == 4) {
                                trackAdPage()
                            } else if (currentState() == 1) {
                                onTransitionEnd()
                            }
                        }
                    }
                }
                // Leaving the countdown page works like the state-2 branch but never offers a
                // countdown again. Mode 0 returns to the primary page; other modes go to the ad
                // page.
                3 -> {
                    val transaction = supportFragmentManager.beginTransaction()
                    supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { fragment ->
                        transaction.remove(fragment)
                    }
                    if (mode == 0) {
                        supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { frag ->
                            transaction.show(frag)
                            state = 1
                        }
                    } else {
                        supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { frag ->
                            transaction.show(frag)
                            state = 4
                        }
                    }
                    // Landing on the primary or ad page uses the same deferred commit through
                    // endAnim as the state-2 branch; any other state commits at once.
                    if (state != 1 && state != 4) {
                        transaction.commitAllowingStateLoss()
                    } else {
                        binding.adContainer.visibility = View.INVISIBLE
                        endAnim {
                            transaction.commitAllowingStateLoss()
                            if (currentState() == 4) trackAdPage()
                            if (currentState() == 1) onTransitionEnd()
                        }
                    }
                }
                // Leaving the result page does anything only if the fragment found by the tag
                // lookup exists. Mode 1 tries the secondary page, then getDefaultFragment, then
                // the ad page, in that order. Other modes show the primary page.
                0 -> {
                    supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { fragment ->
                        val transaction = supportFragmentManager.beginTransaction()
                        transaction.remove(fragment)
                        // The default page is taken straight from getDefaultFragment here, so
                        // countdownSwitch is not checked on this path.
                        if (mode == 1) {
                            val fragSecondary = getSecondaryFragment()
                            if (fragSecondary != null) {
                                transaction.add(binding.container.id, fragSecondary, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                                state = 2
                            } else {
                                val fragDefault = getDefaultFragment()
                                if (fragDefault != null) {
                                    transaction.add(binding.container.id, fragDefault, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                                    state = 3
                                } else {
                                    supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { frag ->
                                        transaction.show(frag)
                                        state = 4
                                    }
                                }
                            }
                        } else {
                            supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))?.let { fragment2 ->
                                transaction.show(fragment2)
                                state = 1
                            }
                        }
                        if (state != 1 && state != 4) {
                            transaction.commitAllowingStateLoss()
                            if (state == 2) {
                                trackSecondaryPage()
                            } else if (state == 3) {
                                trackCountdownPage()
                            }
                        } else {
                            binding.adContainer.visibility = View.INVISIBLE
                            // Unlike the other branches, this one commits at once with no endAnim
                            // delay, even when it lands on the primary or ad page.
                            transaction.commitAllowingStateLoss()
                            if (state == 1) onTransitionEnd()
                        }
                    }
                }
            }
        }
    }

    /**
     * Jumps to the ad page in modes 1 and 2. It removes the fragment tagged with the same bytes
     * and key that initView used for the primary page in mode 2. It then shows an existing ad
     * page, or adds a new one from getAdFragment, and sets state 4.
     */
    override fun stop() {
        val transaction = supportFragmentManager.beginTransaction()
        runIdleLoop78()
        runIdleLoop53()
        runIdleLoop53()
        doubledSimpleName()
        runIdleLoop34()
        runIdleLoop47()
        doubledSimpleName()
        doubledSimpleName()
        // Mode 0 has no ad page to jump to.
        if (mode == 0) {
            runIdleLoop34()
            runIdleLoop53()
            return
        }
        runIdleLoop53()
        simpleNameTwice()
        runIdleLoop78()
        runIdleLoop78()
        doubledSimpleName()
        simpleNameTwice()
        val fragment = supportFragmentManager.findFragmentByTag(
            StringDecoder.decodeString(byteArrayOf(12, 5, 31, 6, 1, 9), byteArrayOf(0))
        )
        if (fragment != null) {
            transaction.remove(fragment)
            runIdleLoop47()
            runIdleLoop78()
        }
        runIdleLoop78()
        doubledSimpleName()
        runIdleLoop53()
        simpleNameTwice()
        runIdleLoop78()
        // If the lookup finds nothing and getAdFragment returns null, state stays as it was and
        // the transaction is committed at once below.
        val addedFragment = supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf(0)))
        if (addedFragment != null) {
            runIdleLoop34()
            runIdleLoop53()
            transaction.show(addedFragment)
            runIdleLoop53()
            runIdleLoop53()
            state = 4
            runIdleLoop47()
            doubledSimpleName()
        } else {
            val adFragment = getAdFragment()
            if (adFragment != null) {
                doubledSimpleName()
                runIdleLoop78()
                val id = binding.container.id
                runIdleLoop34()
                transaction.add(id, adFragment, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
                state = 4
                runIdleLoop47()
            }
        }
        runIdleLoop53()
        // As in start, moving to the ad page hides the ad container and delays the commit through
        // endAnim.
        if (state == 4) {
            runIdleLoop47()
            binding.adContainer.visibility = View.INVISIBLE
            doubledSimpleName()
            runIdleLoop34()
            runIdleLoop34()
            runIdleLoop53()
            doubledSimpleName()
            endAnim {
                transaction.commitAllowingStateLoss()
                if (currentState() == 4) trackAdPage()
            }
        } else {
            transaction.commitAllowingStateLoss()
            runIdleLoop47()
        }
    }

    // 延迟 200ms 后执行回调，同时请求展示动画广告
    open fun endAnim(action: () -> Unit) {
        doubledSimpleName()
        runIdleLoop34()
        runIdleLoop34()
        runIdleLoop53()
        doubledSimpleName()
        runIdleLoop78()
        runIdleLoop53()
        runIdleLoop34()
        simpleNameTwice()
        // The outer coroutine starts a separate 200 ms timer and requests the animation ad. The
        // timer does not wait for the ad, so the action runs whether or not the ad is shown.
        lifecycleScope.launch {
            // This launches on lifecycleScope, so the action is cancelled, never run, if the
            // activity is destroyed within the 200 ms. Exceptions from the action are printed, not
            // rethrown.
            lifecycleScope.launch {
                delay(200)
                try {
                    action()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A weak reference is passed so the view model does not keep the activity alive. The
            // callback only logs an event when the ad was shown.
            appViewModel.showFuncAnimAd(WeakReference(this@AdFlowActivity)) { shown ->
                if (shown) {
                    EventTracker.logTypedEvent(TrackEvent.END_ANIM_SHOWN)
                }
            }
        }
        runIdleLoop34()
    }

    /**
     * Callers that go through this override, such as the default back handling, cannot close the
     * activity while blocksFinish is true. initView calls super.finish to get past it.
     */
    override fun finish() {
        if (blocksFinish()) {
            runIdleLoop53()
            return
        }
        super.finish()
        runIdleLoop47()
        doubledSimpleName()
    }

    /**
     * The back event is logged before the default handling. When that handling ends in finish, the
     * veto above still applies.
     */
    override fun onBackPressed() {
        trackBackEvent()
        runIdleLoop53()
        super.onBackPressed()
        doubledSimpleName()
        runIdleLoop78()
    }

    /**
     * Runs only when initView opens on the result page. It always logs the route event. It logs
     * the primary event if a primary page exists, or if there is no countdown page, no secondary
     * page, but an ad page.
     */
    open fun routeFragments() {
        runIdleLoop53()
        simpleNameTwice()
        runIdleLoop47()
        EventTracker.logTypedEvent(TrackEvent.PAGE_ROUTE)
        runIdleLoop34()
        if (getPrimaryFragment() != null) {
            trackPrimaryEvent()
            runIdleLoop34()
        } else if (countdownFragment == null && getSecondaryFragment() == null) {
            runIdleLoop78()
            if (getAdFragment() != null) {
                trackPrimaryEvent()
            }
        }
    }

    /**
     * Asks AdManager for a provider based on the current config and preloads into
     * binding.adContainer, tied to lifecycleScope.
     */
    fun loadAd() {
        if (!adLoaded) {
            simpleNameTwice()
            val provider = AdManager.getAdProvider(appViewModel.currentConfig)
            // With no provider, the container stays in the layout but is made invisible.
            if (provider == null) {
                runIdleLoop34()
                doubledSimpleName()
                runIdleLoop47()
                val adContainer = binding.adContainer
                doubledSimpleName()
                runIdleLoop47()
                adContainer.visibility = View.INVISIBLE
                runIdleLoop34()
                runIdleLoop47()
            } else {
                binding.adContainer.visibility = View.VISIBLE
                val adContainer = binding.adContainer
                runIdleLoop53()
                simpleNameTwice()
                simpleNameTwice()
                runIdleLoop34()
                runIdleLoop78()
                runIdleLoop47()
                runIdleLoop47()
                provider.preloadContainerAd(adContainer, lifecycleScope)
            }
            // Set even when no provider was found, so a later call does not retry.
            adLoaded = true
        }
    }

    /**
     * Works like stop but adds the ad page under the same tag initView used for the ad page in
     * mode 1, and logs the primary event before the deferred commit. It does nothing in mode 0.
     */
    open fun scan2Result() {
        val transaction = supportFragmentManager.beginTransaction()
        doubledSimpleName()
        runIdleLoop78()
        runIdleLoop78()
        doubledSimpleName()
        runIdleLoop53()
        runIdleLoop34()
        runIdleLoop53()
        simpleNameTwice()
        runIdleLoop78()
        doubledSimpleName()
        doubledSimpleName()
        runIdleLoop78()
        simpleNameTwice()
        runIdleLoop34()
        simpleNameTwice()
        doubledSimpleName()
        if (mode == 0) {
            return
        }
        runIdleLoop53()
        doubledSimpleName()
        val fragment = supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf(0)))
        if (fragment != null) {
            runIdleLoop47()
            simpleNameTwice()
            transaction.remove(fragment)
            runIdleLoop47()
        }
        simpleNameTwice()
        simpleNameTwice()
        runIdleLoop47()
        val addedFragment = supportFragmentManager.findFragmentByTag(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
        if (addedFragment != null) {
            doubledSimpleName()
            transaction.show(addedFragment)
            doubledSimpleName()
            state = 4
            simpleNameTwice()
            simpleNameTwice()
        } else {
            val adFragment = getAdFragment()
            if (adFragment != null) {
                val id = binding.container.id
                simpleNameTwice()
                simpleNameTwice()
                transaction.add(id, adFragment, StringDecoder.decodeString(byteArrayOf(31, 3, 24, 26, 2, 19), byteArrayOf(0)))
                doubledSimpleName()
                runIdleLoop53()
                doubledSimpleName()
                state = 4
                runIdleLoop78()
            }
        }
        runIdleLoop78()
        runIdleLoop47()
        if (state == 4) {
            runIdleLoop47()
            val adContainer = binding.adContainer
            simpleNameTwice()
            adContainer.visibility = View.INVISIBLE
            doubledSimpleName()
            doubledSimpleName()
            runIdleLoop34()
            // Logged before endAnim, so it fires even if the activity is destroyed before the
            // commit runs.
            trackPrimaryEvent()
            runIdleLoop78()
            runIdleLoop34()
            simpleNameTwice()
            endAnim {
                transaction.commitAllowingStateLoss()
                if (currentState() == 4) trackAdPage()
            }
        } else {
            transaction.commitAllowingStateLoss()
            doubledSimpleName()
            runIdleLoop34()
            simpleNameTwice()
        }
    }

    // 处于 0、2、3 页面时拦截 finish
    open fun blocksFinish(): Boolean {
        // States 1 and 4, the primary and ad pages, are the only states that let finish proceed.
        return state == 0 || state == 2 || state == 3
    }

    /**
     * Hook that start calls once the flow has returned to the primary page; it is empty here.
     */
    open fun onTransitionEnd() {
    }

    /**
     * The status bar is set to the white color resource, with two flags both true.
     */
    override fun setDefaultStatusBar() {
        setStatusBarColor(R.color.white, true, true)
    }

    /**
     * Each tracking hook logs one typed analytics event; subclasses can override them to change or
     * suppress it.
     */
    open fun trackSecondaryPage() {
        EventTracker.logTypedEvent(TrackEvent.SECONDARY_PAGE)
    }

    open fun trackCountdownPage() {
        EventTracker.logTypedEvent(TrackEvent.COUNTDOWN_PAGE)
    }

    open fun trackAdPage() {
        EventTracker.logTypedEvent(TrackEvent.AD_PAGE)
    }

    fun trackPrimaryEvent() {
        EventTracker.logTypedEvent(TrackEvent.PRIMARY_PAGE)
    }

    open fun trackBackEvent() {
        EventTracker.logTypedEvent(TrackEvent.BACK_PRESSED)
    }

    /**
     * Repeats an empty block 34 times and then computes the doubled simple name, which is thrown
     * away.
     */
    open fun runIdleLoop34() {
        repeat(34) { }
        simpleNameTwice()
    }

    /**
     * Returns the runtime class's simple name written twice, for example "Foo" gives "FooFoo". An
     * empty name, as with anonymous classes, stays empty.
     */
    open fun doubledSimpleName(): String {
        simpleNameTwice()
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    /**
     * Same doubling as doubledSimpleName, but private and without the extra nested call.
     */
    private fun simpleNameTwice(): String {
        val name = javaClass.simpleName
        return if (name.isEmpty()) name else name + name
    }

    /**
     * Repeats an empty block 47 times and returns Unit.
     */
    private fun runIdleLoop47() = repeat(47) { }

    private fun runIdleLoop53() {
        repeat(53) { }
        simpleNameTwice()
    }

    /**
     * Repeats an empty block 78 times; it is open, so subclasses may override it.
     */
    open fun runIdleLoop78() = repeat(78) { }

}
