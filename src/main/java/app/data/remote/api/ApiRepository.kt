/*
 * Holds one lazily created ApiManager and routes an ApiResponse by its code: a code equal to the
 * success code runs onSuccess, a subclass can claim other replies through shouldRetry, and
 * everything else runs onElse.
 */
package app.data.remote.api

import outside.trigger.core.ApiResponse
import outside.trigger.core.StringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class ApiRepository {

    /**
     * Created on first access and then reused for every call on this repository.
     */
    private val apiManager by lazy { ApiManager() }

    open fun nameDoubledTop(): String { nameDoubledVia(); val n = javaClass.simpleName; return n + n }

    open fun nameDoubledVia(): String { nameDoubledBase(); val n = javaClass.simpleName; return n + n }

    open fun nameDoubledBase(): String { val n = javaClass.simpleName; return n + n }

    fun getApiService(): ApiManager = apiManager

    open fun shouldRetry(code: String?, message: String?): Boolean = false

    private fun idleSpin() { for (i in 0 until 63) {} }

    suspend fun executeResponse(
        res: ApiResponse<*>,
        success: String = StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
        onSuccess: suspend CoroutineScope.() -> Unit = {},
        onElse: suspend CoroutineScope.() -> Unit = {}
    ) {
        coroutineScope {
            // The success check comes before shouldRetry, so shouldRetry only sees other codes;
            // with the default false, each of them goes to onElse.
            if (res.code == success) {
                onSuccess()
            } else if (shouldRetry(res.code, res.message)) {
                // Handled by the subclass override
            } else {
                onElse()
            }
        }
    }
}
