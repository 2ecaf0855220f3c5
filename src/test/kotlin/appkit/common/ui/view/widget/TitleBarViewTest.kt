/*
 * Checks that the title bar's back button debounces clicks. It clicks the view through the binding
 * and counts calls to the action set with setLeftClick.
 */
package appkit.common.ui.view.widget

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TitleBarViewTest {
    // The back button carries a 500 ms click delay: a second click inside it is ignored, one after it is taken
    @Test
    fun backClickIsDebounced() {
        // Built from code with no XML attributes (a null AttributeSet).
        val bar = TitleBarView(ApplicationProvider.getApplicationContext(), null)
        var backs = 0
        bar.setLeftClick { backs++ }
        bar.binding.tvLeft.performClick()
        bar.binding.tvLeft.performClick()
        assertEquals(1, backs)
        // The test sleeps past the 500 ms delay in real time; the looper is not advanced here.
        Thread.sleep(600)
        bar.binding.tvLeft.performClick()
        assertEquals(2, backs)
    }
}
