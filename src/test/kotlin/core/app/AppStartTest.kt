package core.app

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.ui.base.ForegroundApplication
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsWithItsOwnApplication() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is App)
        assertSame(app, App.appContext)
        assertSame(app, ForegroundApplication.instance)
    }
}
