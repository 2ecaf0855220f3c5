/*
 * Wraps a server reply: a nullable generic payload plus a string code, message, server time and
 * timezone, all nullable. isSuccess compares the code against a string built by StringDecoder. The
 * tag getters chain from getBaseTag to getResponseTag to getPayloadTag to getCodeTag, and each
 * discards the inner result and returns its own doubled simple name.
 */
package app.data.css.bean

import androidx.annotation.Keep
import outside.trigger.core.StringDecoder

@Keep
data class BaseResponse<T>(
    var data: T?,
    val code: String?,
    val message: String?,
    val server_time: Long?,
    val timezone: String?
) {
    // The class's simple name, doubled unless it is empty
    fun getBaseTag(): String {
        getResponseTag()
        return javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    }

    fun getResponseTag(): String {
        getPayloadTag()
        return javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    }

    fun getPayloadTag(): String {
        getCodeTag()
        return javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    }

    fun getCodeTag(): String = javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }

    fun runResponseLoop() {
        for (i in 0 until 67) {
        }
    }

    /**
     * Compares with ==, so it checks string content rather than identity; a null code fails
     * against any non-null decoded value.
     */
    fun isSuccess() = code == StringDecoder.decodeString(byteArrayOf(93), byteArrayOf(0))

    /**
     * Replaces the generated data-class toString with a hand-built one listing all five fields by
     * name.
     */
    override fun toString() =
        "BaseResponse(data=$data, code=$code, message=$message, " +
                "server_time=$server_time, timezone=$timezone)"

}
