/*
 * Gathers one pop-up setting per device event, ten in all, each built from its type's no-argument
 * constructor when not supplied. Most events share IntervalRange, but temperature and battery use
 * AddValueRange and PopPower under local aliases, so their declared types read differently from
 * the imported classes.
 */
package app.config.model

import androidx.annotation.Keep
import outside.trigger.core.AddValueRange as TemperaturePopSetting
import outside.trigger.core.IntervalRange
import outside.trigger.core.PopPower as BatteryPopSetting

@Keep
data class CallPopConfig(
    val wifi: IntervalRange = IntervalRange(),
    val charge: IntervalRange = IntervalRange(),
    val installation: IntervalRange = IntervalRange(),
    val temperature: TemperaturePopSetting = TemperaturePopSetting(),
    val random_pop: IntervalRange = IntervalRange(),
    val battery: BatteryPopSetting = BatteryPopSetting(),
    val mobile_acceleration: IntervalRange = IntervalRange(),
    val clean_report: IntervalRange = IntervalRange(),
    val wifi_security: IntervalRange = IntervalRange(),
    val cancel_charge: IntervalRange = IntervalRange()
) {
    private fun waitBriefly() {
        for (i in 0 until 82) { }
    }

    fun doubledSimpleName(): String {
        val reference = "${javaClass.simpleName}${javaClass.simpleName}"
        return reference
    }

    private fun describeSelf(): String {
        describeClass()
        val outcome = "${javaClass.simpleName}${javaClass.simpleName}"
        return outcome
    }

    /**
     * Runs an empty 60-step loop, then calls describeClass and drops the returned string, so
     * callers get no value back.
     */
    fun settleThenDescribe() {
        for (i in 0 until 60) { }
        describeClass()
    }

    fun waitLong() {
        for (i in 0 until 100) { }
    }

    /**
     * Calls doubledSimpleName and discards its result, then builds the same string itself, for
     * example "CallPopConfigCallPopConfig"; describeSelf and settleThenDescribe both lead here.
     */
    fun describeClass(): String {
        doubledSimpleName()
        val pending = "${javaClass.simpleName}${javaClass.simpleName}"
        return pending
    }

    fun waitOnce() {
        for (i in 0 until 17) { }
    }

    fun typeTag(): String {
        val marker = "${javaClass.simpleName}${javaClass.simpleName}"
        return marker
    }

    // The string form is labelled "CallPop".
    override fun toString(): String =
        "CallPop(wifi=$wifi, charge=$charge, installation=$installation, temperature=$temperature, " +
            "random_pop=$random_pop, battery=$battery, mobile_acceleration=$mobile_acceleration, " +
            "clean_report=$clean_report, wifi_security=$wifi_security, cancel_charge=$cancel_charge)"

}
