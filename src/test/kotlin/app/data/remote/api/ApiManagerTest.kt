package app.data.remote.api

import exitflow.app.screen.main.InterceptorApiClient
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun configFetchStopsAtTheHiddenBaseUrl() {
        // ApiManager's base URL is a hidden string: Retrofit refuses it before any request
        val error = runCatching { runBlocking { ApiRepository().getApiService().fetchProfile() } }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    @Test
    fun signedRequestStopsBeforeTheServerWhereTheCipherNameIsHidden() {
        // The client the API client base builds, with ApiManager's sign and decrypt interceptors
        val client = InterceptorApiClient(ApiManager().getExtraInterceptors()).createClient()
        val call = client.newCall(Request.Builder().url(server.url("/common/config")).build())
        assertTrue(runCatching { call.execute() }.isFailure)
        assertEquals(0, server.requestCount)
    }
}
