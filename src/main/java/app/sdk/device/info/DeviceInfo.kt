package app.sdk.device.info

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import app.core.device.network.MacAddressUtils
import app.core.device.phone.telephony.TelephonyHelper
import app.core.device.telephony.sim.VendorDualSimHelper
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import app.client.ui.views.callbacks.`val`.PrefsHelper
import core.app.App
import outside.trigger.core.StringDecoder

@SuppressLint("ObsoleteSdkInt")
object DeviceInfo {
    //app相关
    private val appId = lazy { StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) }
    private val akSecret = lazy { "" }
    private val appKey = lazy { StringDecoder.decodeString(byteArrayOf(), byteArrayOf()) }
    private val versionName = lazy { try {  App.appContext.packageManager.getPackageInfo(getPackageName(), 0).versionName } catch(e: Exception) { "" } }
    private val versionCode = lazy { try { App.appContext.packageManager.getPackageInfo(getPackageName(), 0).versionCode } catch(e: Exception) { -1 } }
    private val packageName = lazy { App.appContext.packageName }
    //设备相关
    private val systemVersionName = lazy { Build.VERSION.RELEASE }
    private val systemVersionCode = lazy { Build.VERSION.SDK_INT }
    private val deviceModel = lazy {
        Build.MODEL?.run {
            val v = trim().replace(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()).toRegex(), "")
            URLEncoder.encode(v, StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
        } ?: ""
    }
    private val deviceName = lazy { Build.DEVICE ?: getDeviceModel() }
    private val locale = Resources.getSystem().configuration.locales[0]
    private val localLanguage = lazy { locale.language }
    private val localCountry = lazy { locale.country }
    private val timeZone = lazy { TimeZone.getDefault().getDisplayName (false, TimeZone.SHORT) }
    //应用名称
    private val appName = lazy {
        try {
            val packageManager = App.appContext.packageManager
            packageManager.getPackageInfo(getPackageName(), 0).applicationInfo.loadLabel(packageManager).toString()
        } catch (e: Exception) {
            ""
        }
    }

    private val androidId = lazy {
        Settings.System.getString(App.appContext.contentResolver, StringDecoder.decodeString(byteArrayOf(), byteArrayOf())
    )
    }
    private val model = lazy { Build.MODEL }
    private val brand = lazy { Build.BRAND }
    private val osVerName = lazy { Build.VERSION.RELEASE }
    private val osVerCode = lazy { Build.VERSION.SDK_INT }
    private val screen = lazy { "${ScreenUtils.getScreenWidth()}*${ScreenUtils.getScreenHeight()}" }
    private val density = lazy { ScreenUtils.getScreenDensityDpi() }
    private val abi = lazy { Build.CPU_ABI }
    private val ua = lazy {
        val property = System.getProperty(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()))
        property.ifEmpty { WebSettings.getDefaultUserAgent(App.appContext) }
    }
    private val dualsimBase = lazy { VendorDualSimHelper.getInstance(App.appContext) }
    private val host = lazy { Build.HOST }
    private val imei = lazy {
        var value = TelephonyHelper.readImei(App.appContext, getDualSimBase())
        if (value.isEmpty()) {
            value = TelephonyHelper.readImei2(App.appContext, getDualSimBase())
        }
        value
    }
    private val imsi = lazy { TelephonyHelper.readImsi(App.appContext, getDualSimBase()) }
    private val plmn = lazy { TelephonyHelper.readPlmn(App.appContext, getDualSimBase()) }
    private val imsi2 = lazy { TelephonyHelper.readImsi2(App.appContext, getDualSimBase()) }
    private val plmn2 = lazy { TelephonyHelper.readPlmn2(App.appContext, getDualSimBase()) }
    private val mac = lazy { MacAddressUtils.getMacAddress() }
    private val carrier = lazy {
        try {
            val manager: TelephonyManager = App.appContext.getSystemService(StringDecoder.decodeString(byteArrayOf(), byteArrayOf())) as TelephonyManager
            URLEncoder.encode(manager.simOperatorName, StringDecoder.decodeString(byteArrayOf(), byteArrayOf())).toString()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
    }
    private val buildId = lazy { Build.ID }
    private val ramInfo = lazy { HardwareInfo.getRamInfo(App.appContext) }
    private val displayId = lazy { Build.DISPLAY }
    private val tags = lazy { Build.TAGS }
    private val manufacturer = lazy { Build.MANUFACTURER }
    private val hardware = lazy { Build.HARDWARE }
    private val board = lazy { Build.BOARD }
    private val device = lazy { Build.DEVICE }
    private val bootLoader = lazy { Build.BOOTLOADER }
    private val baseBand = lazy { HardwareInfo.getBaseband() }
    private val incremental = lazy { Build.VERSION.INCREMENTAL }
    private val fingerPrint = lazy { Build.FINGERPRINT }
    private val mccmnc = lazy { HardwareInfo.getMccMnc(App.appContext) }

    val uniqueId: String
        get() {
            var uuid = PrefsHelper.get(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "")
            if (uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString().replace(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), "")
                PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(), byteArrayOf()), uuid)
            }
            return uuid
        }

    fun getAdvertisingId(context: Context): String? {
        val adInfo = try {
            AdvertisingIdClient.getAdvertisingIdInfo(context)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
            null
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        var adId: String? = null
        try {
            adId = adInfo?.run{ id }
            adId = adId ?: ""
            if (adId.isNotBlank()) {
                PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(10, 7, 2, 11), byteArrayOf()), adId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return adId
    }

    //自己生成deviceid
    val orCreateDeviceId: String
        get() {
            val key = StringDecoder.decodeString(byteArrayOf(24, 19, 2, 11), byteArrayOf())
            var id = PrefsHelper.get(key, "")
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString() + System.currentTimeMillis()
                PrefsHelper.put(StringDecoder.decodeString(byteArrayOf(24, 19, 2, 11), byteArrayOf(0)), id)
            }
            return id
        }

    @JvmStatic
    fun getLocale(): Locale {
        return locale
    }

    fun getAbi(): String {
        return abi.value
    }

    fun getAndroidId(): String {
        return androidId.value
    }

    fun getAppId(): String {
        return appId.value;
    }

    fun getAppKey(): String {
        return appKey.value;
    }

    fun getBrand(): String {
        return brand.value
    }

    fun getDensity(): Int {
        return density.value
    }

    fun getDeviceModel(): String {
        return deviceModel.value
    }

    fun getDualSimBase(): VendorDualSimHelper {
        return dualsimBase.value;
    }

    fun getImei(): String {
        return imei.value
    }

    fun getLocalLanguage(): String {
        return localLanguage.value
    }

    fun getMac(): String {
        return mac.value
    }

    fun getModel(): String {
        return model.value
    }

    fun getNetworkType(): String {
        return NetworkUtils.getNetworkType().name
    }

    fun getPackageName(): String {
        return packageName.value
    }

    fun getScreen(): String {
        return screen.value
    }

    fun getSystemVersionCode(): Int {
        return systemVersionCode.value
    }

    fun getSystemVersionName(): String {
        return systemVersionName.value
    }

    fun getUserAgent(): String {
        return ua.value
    }

    fun getVersionCode(): Int {
        return versionCode.value
    }

    fun getVersionName(): String {
        return versionName.value
    }

}
