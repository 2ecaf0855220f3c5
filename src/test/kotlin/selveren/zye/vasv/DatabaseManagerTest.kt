/*
 * Checks under Robolectric that DatabaseManager.getInstance, given the application context, builds
 * the Room database as the generated AppDatabase_Impl. It also checks that the manager's recordDao
 * is the generated RecordDao_Impl.
 */
package selveren.zye.vasv

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.main.common.AppDatabase_Impl
import app.data.local.dao.RecordDao_Impl
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // Room finds the generated database by AppDatabase's own package and name, and it hands out its DAOs
    @Test
    fun managerBuildsTheGeneratedDatabase() {
        val manager = DatabaseManager.getInstance(context)
        assertTrue(manager.database is AppDatabase_Impl)
        assertTrue(manager.recordDao is RecordDao_Impl)
    }
}
