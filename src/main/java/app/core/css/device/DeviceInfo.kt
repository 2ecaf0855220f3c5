package app.core.css.device

import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import outside.trigger.core.StringDecoder
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import app.client.ui.views.callbacks.`val`.PrefsHelper
import app.core.device.phone.telephony.TelephonyHelper
import app.core.device.telephony.sim.VendorDualSimHelper
import app.sdk.device.info.HardwareInfo

object DeviceInfo {

    /** 应用版本名 */
    val versionName by lazy { AppUtils.getAppVersionName() }

    /** 应用版本号 */
    val versionCode by lazy { AppUtils.getAppVersionCode() }

    /** 包名 */
    val packageName by lazy { AppUtils.getAppPackageName() }

    /** 系统版本名称 */
    val systemVersionName by lazy { DeviceUtils.getSDKVersionName() }

    /** 系统版本码 */
    val systemVersionCode by lazy { DeviceUtils.getSDKVersionCode() }

    /** 设备型号 */
    val deviceModel by lazy {
        URLEncoder.encode(
            DeviceUtils.getModel(),
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
        )
    }

    /** 设备名称 */
    val deviceName by lazy { Build.DEVICE ?: deviceModel }

    /** 当前语言 */
    val localLanguage by lazy { LanguageUtils.getSystemLanguage().language }

    /** 当前地区 */
    val localCountry by lazy { LanguageUtils.getSystemLanguage().country }

    /** 系统时区 */
    val timeZone by lazy { TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT) }

    /** 应用名 */
    val appName by lazy { AppUtils.getAppName() }

    /** 获取Android ID */
    val androidId by lazy {
        Settings.System.getString(
            Utils.getApp().contentResolver,
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
    }

    /** 获取Mac地址 */
    val macAddress by lazy { DeviceUtils.getMacAddress() }

    /** 是否是华为设备 */
    val isHuaWei by lazy { RomUtils.isHuawei() }

    /** 设备型号 */
    val model by lazy { Build.MODEL }

    /** 品牌 */
    val brand by lazy { Build.BRAND }

    /** 系统版本 */
    val osVerName by lazy { Build.VERSION.RELEASE }

    /** 系统版本号 */
    val osVerCode by lazy { Build.VERSION.SDK_INT }

    /** 分辨率 */
    val screen by lazy { "${ScreenUtils.getScreenWidth()}*${ScreenUtils.getScreenHeight()}" }

    /** 语言 */
    val lang by lazy { Locale.getDefault().language }

    /** 像素密度 */
    val density by lazy { ScreenUtils.getScreenDensityDpi() }

    /** ABI */
    val abi by lazy { Build.CPU_ABI }

    /** User-Agent */
    val ua by lazy {
        val agent = System.getProperty(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
        if (agent.length > 0) agent else WebSettings.getDefaultUserAgent(Utils.getApp())
    }

    val dualsimBase by lazy {
        VendorDualSimHelper.getInstance(Utils.getApp())
    }

    /** 主机名 */
    val host by lazy { Build.HOST }

    /** IMEI (双卡支持) */
    val imei by lazy {
        val result = TelephonyHelper.readImei(Utils.getApp(), dualsimBase)
        if (result.isNotEmpty()) result else TelephonyHelper.readImei2(Utils.getApp(), dualsimBase)
    }

    /** IMSI */
    val imsi by lazy { TelephonyHelper.readImsi(Utils.getApp(), dualsimBase) }

    /** PLMN */
    val plmn by lazy { TelephonyHelper.readPlmn(Utils.getApp(), dualsimBase) }

    /** IMSI2 */
    val imsi2 by lazy { TelephonyHelper.readImsi2(Utils.getApp(), dualsimBase) }

    /** PLMN2 */
    val plmn2 by lazy { TelephonyHelper.readPlmn2(Utils.getApp(), dualsimBase) }

    /** 获取Mac地址 */
    val mac by lazy { TelephonyHelper.readMac(Utils.getApp()) }

    /** 运营商 */
    val carrier by lazy {
        try {
            val tm = Utils.getApp().getSystemService(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) as TelephonyManager
            URLEncoder.encode(
                tm.simOperatorName,
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
            ).toString()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
    }

    /** 构建ID */
    val buildId by lazy { Build.ID }

    /** RAM信息 */
    val ramInfo by lazy { HardwareInfo.getRamInfo(Utils.getApp()) }

    /** 系统构建号 */
    val displayId by lazy { Build.DISPLAY }

    /** 编译标签 */
    val tags by lazy { Build.TAGS }

    /** 制造商 */
    val manufacturer by lazy { Build.MANUFACTURER }

    /** 硬件名 */
    val hardware by lazy { Build.HARDWARE }

    /** 主板 */
    val board by lazy { Build.BOARD }

    /** 设备名 */
    val device by lazy { Build.DEVICE }

    /** 引导程序版本 */
    val bootLoader by lazy { Build.BOOTLOADER }

    /** 基带版本 */
    val baseBand by lazy { HardwareInfo.getBaseband() }

    /** 增量版本号 */
    val incremental by lazy { Build.VERSION.INCREMENTAL }

    /** 指纹 */
    val fingerPrint by lazy { Build.FINGERPRINT }

    /** SIM运营商名称 */
    val simOperatorName by lazy { PhoneUtils.getSimOperatorName() }

    /** MCC MNC */
    val mccmnc by lazy { HardwareInfo.getMccMnc(Utils.getApp()) }

    val persistentUuid: String
        get() {
            var id = PrefsHelper.get(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "")
            if (id == null || id.isEmpty()) {
                id = UUID.randomUUID().toString().replace(
                    StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "")
                PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), id)
            }
            return id
        }

    val randomSessionId: String
        get() {
            var id = PrefsHelper.get(
                StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "")
            if (id == null || id.isEmpty()) {
                id = UUID.randomUUID().toString() + System.currentTimeMillis().toString()
                PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), id)
            }
            return id
        }

    private val simpleNameTwice: String
        get() {
            val className = this.javaClass.simpleName
            return if (className.isEmpty()) className else className + className
        }

    val networkType: String
        get() = NetworkUtils.getNetworkType().name

    /** 空循环，无副作用 */
    private fun idleSpin81() {
        for (i in 0 until 81) {
        }
    }

    /** 空循环，无副作用 */
    fun idleSpin55() {
        for (i in 0 until 55) {
        }
    }

    /** 空循环，无副作用 */
    fun idleSpin30() {
        for (i in 0 until 30) {
        }
    }
}
