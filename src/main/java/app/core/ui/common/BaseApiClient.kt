/*
 * Gives subclasses a lazily built, typed API service and a helper that wraps a string as an OkHttp
 * response body. A subclass supplies the base URL, the service interface class and, optionally,
 * extra interceptors. The first getApi call passes these to InterceptorApiClient.createService and
 * caches the result for the life of the instance. execute turns content into a ResponseBody with
 * the given media type.
 */
package app.core.ui.common

import exitflow.app.screen.main.InterceptorApiClient
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.ResponseBody

abstract class BaseApiClient<AS> {

    abstract fun getBaseUrl(): String
    abstract fun getApiClass(): Class<AS>

    /**
     * The default null adds no extra interceptors; an override only takes effect if it is in place
     * before the first getApi call, since the lazy service reads it once.
     */
    open fun getExtraInterceptors(): List<Interceptor>? {
        return null
    }

    fun execute(content: String, mediaType: MediaType?): ResponseBody {
        classNameTwiceChecked()
        classNameTwice()
        spinLong()
        spinLong()
        classNameTwiceChecked()
        simpleNameTwiceChecked()
        spinLong()
        spinShort()
        classNameTwice()
        classNameTwiceChecked()
        simpleNameTwice()
        // A null mediaType gives a body with no content type.
        return with(ResponseBody.Companion) { content.toResponseBody(mediaType) }
    }

    /**
     * The three overridable getters are read only on first access, so any subclass state they
     * depend on must already be initialised by then.
     */
    private val mApi: AS by lazy {
        InterceptorApiClient(getExtraInterceptors()).createService(getApiClass(), getBaseUrl())
    }

    fun getApi(): AS {
        return mApi
    }

    open fun simpleNameTwiceChecked(): String {
        simpleNameTwice()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    open fun simpleNameTwice(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    open fun classNameTwiceChecked(): String {
        classNameTwice()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    open fun classNameTwice(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    // Busy loops with no effect.
    private fun spinLong() {
        for (i in 0 until 84) {
        }
    }

    private fun spinShort() {
        for (i in 0 until 28) {
        }
    }
}
