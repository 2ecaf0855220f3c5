/*
 * Checks a flow screen that has no page to show. EmptyFlow returns null for every page and records
 * each request in asked. The test builds it under Robolectric, and runCatching keeps a failure in
 * create from ending the test. Then the finishing flag and the order of requests are read.
 */
package ralritro.rlmkexe

import androidx.fragment.app.Fragment
import app.core.base.viewmodel.LaunchViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdFlowActivityTest {
    // A flow screen with no main and no ad page, recording the pages the flow asks for
    class EmptyFlow : AdFlowActivity<LaunchViewModel>() {
        val asked = mutableListOf<String>()
        override fun getPrimaryFragment(): Fragment? = null.also { asked += "main" }
        override fun getSecondaryFragment(): Fragment? = null.also { asked += "secondary" }
        override fun getAdFragment(): Fragment? = null.also { asked += "ad" }
        override fun getResultFragment(): Fragment? = null.also { asked += "result" }
    }

    // With nothing to show the screen closes (finish is not blocked), then routes (main, secondary, ad);
    // past that it stops at its binding
    @Test
    fun nothingToShowClosesTheScreen() {
        val controller = Robolectric.buildActivity(EmptyFlow::class.java)
        runCatching { controller.create() }
        assertTrue(controller.get().isFinishing)
        // The list is exact, so a change in the order or number of page requests fails here.
        assertEquals(listOf("main", "ad", "result", "main", "secondary", "ad"), controller.get().asked)
    }
}
