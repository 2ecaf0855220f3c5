/*
 * Checks the order in which ItemNameComparator puts file browser items.
 */
package sylano.ejzyk.frics.ratio

import app.core.ui.common.FileBrowserViewModel
import app.core.ui.common.ItemNameComparator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FileListFragmentTest {
    @Test
    fun foldersComeBeforeFilesThenNamesIgnoringCase() {
        val items = listOf(
            FileBrowserViewModel.Item("/b.txt", "b.txt", "", 1, 1),
            FileBrowserViewModel.Item("/Zed", "Zed", "", 0, 0),
            FileBrowserViewModel.Item("/A.txt", "A.txt", "", 1, 1),
            FileBrowserViewModel.Item("/alpha", "alpha", "", 0, 0),
        )
        // Items with 0 in the last two fields (alpha, Zed) come before those with 1. A
        // case-sensitive compare would put Zed before alpha, so the expected order shows that case
        // is ignored.
        assertEquals(listOf("alpha", "Zed", "A.txt", "b.txt"), items.sortedWith(ItemNameComparator()).map { it.name })
    }
}
