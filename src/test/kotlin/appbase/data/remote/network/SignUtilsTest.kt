/*
 * Checks two network helpers: the hex writer used for digests, and an OkHttp interceptor that
 * rewrites response bodies. The interceptor is driven by a local MockWebServer that answers two
 * queued requests in order.
 */
package appbase.data.remote.network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUtilsTest {
    @Test
    fun digestIsWrittenAsLowerCaseHex() {
        // Each byte becomes two lower-case hex digits: 0 gives 00, -1 (all bits set) gives ff, and
        // 127 gives 7f.
        assertEquals("00ff7f", String(SignUtils.toHex(byteArrayOf(0, -1, 127))))
    }

    // A successful response is unwrapped, keeping its other fields (its data cannot be decrypted here: the
    // cipher's name is hidden); a failed one passes unchanged
    @Test
    fun unwrapperRewritesSuccessfulResponsesOnly() {
        val server = MockWebServer()
        // The first queued answer is a 200 in the wrapped shape: data plus code, message,
        // server_time and timezone.
        server.enqueue(MockResponse().setBody("""{"data":"c2VjcmV0","code":"5d","message":"ok","server_time":7,"timezone":"UTC"}"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        val url = server.url("/")
        val unwrap = OkHttpClient.Builder().addInterceptor(ResponseWrapInterceptor()).build()
        // The same client is used for both calls, so both pass through the interceptor.
        val body = unwrap.newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertEquals("""{"data":"","code":"5d","message":"ok","server_time":7,"timezone":"UTC"}""", body)
        // The 500 answer's body comes through exactly as it was sent.
        assertEquals("down", unwrap.newCall(Request.Builder().url(url).build()).execute().body!!.string())
        server.shutdown()
    }
}
