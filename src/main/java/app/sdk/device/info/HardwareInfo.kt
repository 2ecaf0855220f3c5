/*
 * Reads device facts from system services and Build and returns each one as a display string.
 */
package app.sdk.device.info

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.text.format.Formatter

// Total RAM, baseband version and SIM operator (MCC+MNC) for the device report
object HardwareInfo {
    fun getRamInfo(context: Context): String {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        // Total memory, not free memory, formatted in the context's locale.
        return Formatter.formatFileSize(context, info.totalMem)
    }

    /**
     * Empty when the radio version is unknown and Build gives null.
     */
    fun getBaseband(): String = Build.getRadioVersion() ?: ""

    /**
     * simOperator gives the SIM's MCC+MNC digits, and an empty string when no SIM is ready.
     */
    fun getMccMnc(context: Context): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator ?: ""
}
