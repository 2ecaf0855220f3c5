package app.data.remote.api

import app.core.main.common.ApiService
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
import outside.trigger.core.ApiResponse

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

    @Test
    fun onlyTheServiceSuccessCodeTakesTheSuccessBranch() = runBlocking {
        val taken = mutableListOf<String>()
        val repository = ApiRepository()
        for (code in listOf(ApiService.Companion.decodedText, "other")) {
            val response = ApiResponse<String>(null, code, null, null, null)
            repository.executeResponse(response, onSuccess = { taken += "ok" }, onElse = { taken += "else" })
            assertEquals(taken.last() == "ok", response.isSuccess())
        }
        assertEquals(listOf("ok", "else"), taken)
    }
}
