package app.core.ui.common

import net.http.e0_2
import net.http.w_2
import net.http.x
import network.api.client.factory.ServiceFactory

abstract class BaseApiClient<AS> {

    abstract fun getBaseUrl(): String
    abstract fun getApiClass(): Class<AS>

    open fun getExtraInterceptors(): List<w_2>? {
        return null
    }

    fun execute(getUrl: String, postParams: x?): e0_2 {
        classNameTwiceChecked()
        classNameTwice()
        spinLong()
        spinLong()
        classNameTwiceChecked()
        simpleNameTwiceChecked()
        spinLong()
        spinShort()
        classNameTwice()
        val okHttpUtil = e0_2.c
        classNameTwiceChecked()
        simpleNameTwice()
        return okHttpUtil.c(getUrl, postParams)
    }

    private val mApi: AS by lazy {
        ServiceFactory(getExtraInterceptors()).createService(getApiClass(), getBaseUrl())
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
