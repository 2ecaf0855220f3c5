/*
 * Checks that WebLinkFragment starts WebPageActivity on its URL as soon as it is attached, with no
 * click, and that recreating the activity holding it starts nothing more. The first test follows
 * the recorded start intent into a built WebPageActivity; the second drains the first start so
 * that its last check sees only new ones.
 */
package app.feature.scan.pages.ui

import core.app.host
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import turbo.aka.megatron.R

@RunWith(RobolectricTestRunner::class)
class WebLinkFragmentTest {
    @Test
    fun linkOpensTheInAppWebPageOnItsUrl() {
        val host = host(WebLinkFragment.newInstance("http://127.0.0.1/terms"))

        // nextStartedActivity takes the oldest recorded start off the shadow's queue.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, started.component?.className)
        // The recorded intent is handed to the built activity, so the page loads the URL the
        // fragment put in it.
        val page = Robolectric.buildActivity(WebPageActivity::class.java, started).setup().get()
        val webView = page.findViewById<android.webkit.WebView>(R.id.web_view)
        assertEquals("http://127.0.0.1/terms", shadowOf(webView).lastLoadedUrl)
    }

    // The screen is made again (a configuration change) while the web page is open: it is not opened a second time
    @Test
    fun remadeScreenDoesNotOpenTheWebPageAgain() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WebLinkFragment.newInstance("http://127.0.0.1/terms")).commitNow()
        // This empties the queue before recreate; otherwise the null check below would see this
        // first start.
        shadowOf(screen.get()).nextStartedActivity
        screen.recreate()
        assertNull(shadowOf(screen.get()).nextStartedActivity)
    }
}
