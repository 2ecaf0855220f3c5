/*
 * Gates an ad flow behind a ten-minute cooldown whose last-shown time is kept in preferences under
 * the constructor's key. cooldownCheck is worked out once, on first read, so every routing method
 * of one instance sees the same answer. During the cooldown the primary, secondary and default
 * fragments are null, routing gives way to closeFlow, and the result is a LottieInfoFragment built
 * with getPayload(). Otherwise subclasses build the fragments and the base routing runs. When
 * start reaches state 4 outside the cooldown, it stamps the time, and that starts the next
 * cooldown.
 */
package ralritro.rlmkexe

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import app.data.prefs.`val`.PreferenceProperty
import java.util.concurrent.TimeUnit

abstract class TimedSwitchFragment<VM : ViewModel>(
    key: String
) : AdFlowActivity<VM>() {

    /**
     * The default of 0 means a first run is never in cooldown, because 0 plus 600000 ms is far
     * below the current time.
     */
    var lastShownTime: Long by PreferenceProperty(
        key,
        0L
    )

    /**
     * Example: if lastShownTime is t and now is t + 5 min, then t + 10 min is greater than now, so
     * the result is true; at t + 11 min it is false.
     */
    val cooldownCheck by lazy {
        lastShownTime + TimeUnit.MINUTES.toMillis(10L) > System.currentTimeMillis()
    }

    override fun getPrimaryFragment(): Fragment? {
        return if (cooldownCheck) {
            null
        } else {
            createPrimaryFragment()
        }
    }
    override fun getSecondaryFragment(): Fragment? {
        return if (cooldownCheck) {
            null
        } else {
            createSecondaryFragment()
        }
    }

    override fun getDefaultFragment(): Fragment? {
        return if (cooldownCheck) {
            null
        } else {
            super.getDefaultFragment()
        }
    }

    /**
     * This is the only getter here that never returns null: during the cooldown a
     * LottieInfoFragment takes the place of the subclass's expired fragment.
     */
    override fun getResultFragment(): Fragment {
        return if (cooldownCheck) {
            LottieInfoFragment.newInstance(getPayload())
        } else {
            createExpiredFragment()
        }
    }

    override fun routeFragments() {
        if (cooldownCheck) {
            closeFlow()
        } else {
            super.routeFragments()
        }
    }

    /**
     * state is read after super.start, so any change the base start makes to it counts; outside
     * the cooldown the new time is saved.
     */
    override fun start() {
        super.start()
        if (state ==
            4 &&
            !cooldownCheck) {
            markShownNow()
        }
    }

    override fun getAdFragment(): Fragment =
        createTimedFragment()

    /**
     * Defaults to null so that subclasses without a primary screen need no override, while the
     * secondary, timed and expired fragments must be supplied.
     */
    open fun createPrimaryFragment(): Fragment? {
        return null
    }
    abstract fun createSecondaryFragment(): Fragment?
    abstract fun createTimedFragment(): Fragment
    abstract fun createExpiredFragment(): Fragment

    // In the cooldown the flow is not routed: no route events
    open fun closeFlow() {}

    open fun getPayload(): String? {
        return null
    }

    /**
     * Writes through the preference delegate, so the time outlives this instance, but
     * cooldownCheck keeps the value it already cached.
     */
    fun markShownNow() {
        lastShownTime = System.currentTimeMillis()
    }

    // Loop without effect.
    open fun idleLoop() {
        for (i in 0 until 36) {}
    }
}
