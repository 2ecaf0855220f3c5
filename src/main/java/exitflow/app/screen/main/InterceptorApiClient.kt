/*
 * Gives ApiClientBase a configure step that adds a caller-given list of OkHttp interceptors to the
 * client builder, in list order. A null list adds nothing. ApiClientBase appends its logging
 * interceptor after configure returns, so these interceptors run ahead of it.
 */
package exitflow.app.screen.main

import okhttp3.Interceptor
import okhttp3.OkHttpClient

class InterceptorApiClient(val interceptors: List<Interceptor>?) : ApiClientBase() {

    private fun nameTag(): String {
        baseTag()
        return javaClass.simpleName.let { if (it.isEmpty()) it else it + it }
    }

    private fun fullNameTag(): String {
        nameTag()
        return javaClass.simpleName.let { if (it.isEmpty()) it else it + it }
    }

    /**
     * Same doubled simple name as ApiClientBase.classTag.
     */
    fun baseTag(): String {
        return javaClass.simpleName.let { if (it.isEmpty()) it else it + it }
    }

    override fun configure(builder: OkHttpClient.Builder) {
        // 将传入的拦截器添加到 OkHttpClient
        fullNameTag()
        spinLong()
        spinBrief()
        fullNameTag()
        fullNameTag()
        nameTag()
        settle()
        fullNameTag()
        // An interceptor that appears twice in the list is added twice and runs once per
        // occurrence.
        interceptors?.forEach {
            spinBrief()
            builder.addInterceptor(it)
        }
    }

    fun settle() {
        fullNameTag()
        for (i in 0 until 30) {
        }
        nameTag()
    }

    private fun spinBrief() {
        for (i in 0 until 53) {
        }
    }

    fun spinLong() {
        for (i in 0 until 72) {
        }
    }
}
