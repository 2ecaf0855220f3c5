package appbase.data.remote.network

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignUtilsTest {
    @Test
    fun signingRules() {
        assertEquals("00ff7f", String(SignUtils.toHex(byteArrayOf(0, -1, 127))))
        // The digest, charset and cipher names are hidden strings: no sign, no key, nothing decrypts
        assertEquals(null, SignUtils.digestHex("a=1"))
        assertEquals("", SignUtils.deriveIv("id", "secret"))
        assertEquals("", SignUtils.decrypt("key", "ZGF0YQ=="))
        assertEquals("", SignUtils.encryptSafe("key", "{}"))
        assertTrue(runCatching { SignUtils.encrypt("key", "{}") }.isFailure)
    }

    @Test
    fun signedClientStopsBeforeTheServerAndTheUnwrapperEmptiesDataItCannotDecrypt() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("""{"data":"c2VjcmV0","code":"5d","message":"ok","server_time":7,"timezone":"UTC"}"""))
        server.enqueue(MockResponse().setResponseCode(500).setBody("down"))
        val url = server.url("/")
        val signed = ApiClientProvider.getOkHttpClient(url.toString())!!
        assertTrue(runCatching { signed.newCall(Request.Builder().url(url).build()).execute() }.isFailure)
        assertEquals(0, server.requestCount)

        val unwrap = OkHttpClient.Builder().addInterceptor(ResponseWrapInterceptor()).build()
        val body = unwrap.newCall(Request.Builder().url(url).build()).execute().body!!.string()
        assertEquals("""{"data":"","code":"5d","message":"ok","server_time":7,"timezone":"UTC"}""", body)
        assertEquals("down", unwrap.newCall(Request.Builder().url(url).build()).execute().body!!.string())
        server.shutdown()
    }
}
