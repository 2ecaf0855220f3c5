package app.data.remote.api

import app.core.main.common.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import outside.trigger.core.ApiResponse

@RunWith(RobolectricTestRunner::class)
class ApiManagerTest {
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
