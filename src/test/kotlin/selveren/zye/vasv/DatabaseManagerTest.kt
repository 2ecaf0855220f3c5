package selveren.zye.vasv

import android.content.Context
import android.database.sqlite.SQLiteException
import androidx.test.core.app.ApplicationProvider
import app.core.main.common.AppDatabase_Impl
import app.data.local.dao.RecordDao_Impl
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import outside.trigger.core.Record

@RunWith(RobolectricTestRunner::class)
class DatabaseManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // Room finds the generated database by AppDatabase's own package and name; the first write opens
    // it, and the open stops at the schema's first CREATE statement, which is a hidden string.
    @Test
    fun recordInsertOpensTheDatabaseAndStopsAtTheHiddenSchema() {
        val manager = DatabaseManager.getInstance(context)
        assertTrue(manager.database is AppDatabase_Impl)
        assertTrue(manager.settingsDao is RecordDao_Impl)
        val e = assertThrows(SQLiteException::class.java) {
            manager.settingsDao.insert(Record(1, "2024-01-01", "title", "content", 0))
        }
        assertTrue(e.stackTrace.any { it.methodName == "createAllTables" })
    }

    // The cache database's file name is a hidden string: Room refuses to build it without a name.
    @Test
    fun cacheDatabaseStopsAtItsHiddenName() {
        assertThrows(IllegalArgumentException::class.java) { CacheDatabaseManager.getInstance(context) }
    }
}
