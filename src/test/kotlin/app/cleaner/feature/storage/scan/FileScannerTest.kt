package app.cleaner.feature.storage.scan

import androidx.test.core.app.ApplicationProvider
import app.core.main.common.ScanViewModelProvider
import app.core.ui.common.ViewStatus
import app.ui.util.PermissionHelper
import core.app.App
import core.app.PermissionPrompt
import core.app.awaitScan
import core.app.file
import org.junit.Assert.assertEquals
import selveren.zye.vasv.FileHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileScannerTest {
    // With storage granted the scan walks the shared storage: each file lands in a group with its size, and the total adds up
    @Test
    fun scanGroupsStorageFiles() {
        val a = file("Download/a.log", 1000)
        val b = file("DCIM/cache/b.tmp", 3000)
        val app = ApplicationProvider.getApplicationContext<App>().also { PermissionPrompt.forThisTest(it) }
        shadowOf(app).grantPermissions(*PermissionHelper.requiredPermissions())
        val scanner = ScanViewModelProvider()
        scanner.scan(app)
        val groups = awaitScan(scanner)
        val found = groups.first { !it.children.isNullOrEmpty() }
        assertEquals(setOf(a.path to 1000L, b.path to 3000L), found.children!!.map { it.name to it.size }.toSet())
        assertEquals(4000L, found.size)
        assertEquals(4000L, scanner.totalSize())
    }

    // A file's size asked by its path on the shared storage, given without the storage's own folder (resolvePath's form)
    @Test
    fun sizeOfAFileGivenByItsStoragePath() {
        file("Download/c.log", 700)
        assertEquals(700L, FileHelper.fileSize("/Download/c.log"))
    }

    // Without storage the scan asks the system for it; denied, it does not run: nothing is listed
    @Test
    fun scanDeniedListsNothing() {
        file("Download/a.log", 1000)
        val app = ApplicationProvider.getApplicationContext<App>().also { PermissionPrompt.forThisTest(it) }
        val scanner = ScanViewModelProvider()
        scanner.scan(app)
        PermissionPrompt.answer(shadowOf(app).nextStartedActivity, grant = false)
        assertTrue(scanner.scanLiveData.value is ViewStatus.StatusInit)
        assertEquals(0L, scanner.totalSize())
    }
}
