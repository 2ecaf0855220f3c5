/*
 * Collects the device and SIM identifiers for the device report, one call per value.
 */
package app.core.device.phone.telephony

import android.content.Context
import app.core.device.network.MacAddressUtils
import app.core.device.telephony.sim.TelephonyHelper2

// The phone's ids for the device report, read per SIM slot through the dual-SIM helper
object TelephonyHelper {
    /**
     * Slot 0 is the first SIM and slot 1 the second. The elvis turns a null from the helper into
     * an empty string, so callers always get a string.
     */
    fun readImei(context: Context, base: TelephonyHelper2): String = base.getDeviceIdForSlot(0) ?: ""

    fun readImei2(context: Context, base: TelephonyHelper2): String = base.getDeviceIdForSlot(1) ?: ""

    /**
     * A slot with no active SIM reads as empty.
     */
    fun readImsi(context: Context, base: TelephonyHelper2): String = base.getSubscriberIdForSlot(0) ?: ""

    fun readPlmn(context: Context, base: TelephonyHelper2): String = base.getSimOperatorForSlot(0) ?: ""

    fun readImsi2(context: Context, base: TelephonyHelper2): String = base.getSubscriberIdForSlot(1) ?: ""

    fun readPlmn2(context: Context, base: TelephonyHelper2): String = base.getSimOperatorForSlot(1) ?: ""

    /**
     * The MAC address comes from MacAddressUtils, not from the dual-SIM helper.
     */
    fun readMac(context: Context): String = MacAddressUtils.getMacAddress()
}
