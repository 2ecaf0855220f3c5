package app.sdk.device.info

import android.os.Build
import com.blankj.utilcode.util.ScreenUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.core.css.device.DeviceInfo as CssDeviceInfo

@RunWith(RobolectricTestRunner::class)
class DeviceInfoTest {
    @Test
    fun collectsTheDeviceValuesBothObjectsServe() {
        assertEquals(Build.MODEL, DeviceInfo.getModel())
        assertEquals("${ScreenUtils.getScreenWidth()}*${ScreenUtils.getScreenHeight()}", DeviceInfo.getScreen())
        assertEquals("1.0", DeviceInfo.getVersionName())
        // Android 10+ gives no IMEI to an app
        assertEquals("", DeviceInfo.getImei())
        val id = DeviceInfo.uniqueId
        assertTrue(id.isNotEmpty() && id == DeviceInfo.uniqueId)
        assertEquals(DeviceInfo.orCreateDeviceId, DeviceInfo.orCreateDeviceId)

        assertEquals(Build.BRAND, CssDeviceInfo.brand)
        assertEquals(DeviceInfo.getDensity(), CssDeviceInfo.density)
        assertEquals(CssDeviceInfo.persistentUuid, CssDeviceInfo.persistentUuid)
        // The user-agent property name is a hidden string: collection stops there
        assertTrue(runCatching { DeviceInfo.getUserAgent() }.isFailure)
    }
}
