/*
 * Wraps one server reply with a payload of any type, with every field nullable; failure builds a
 * reply with only a message.
 */
package outside.trigger.core

import androidx.annotation.Keep

/**
 * 接口返回结构提一个基类
 */
@Keep
data class ApiResponse<T>(
    val data: T?,
    val code: String?,
    val message: String?,
    val server_time: Long?,
    val timezone: String?
) {
    override fun toString(): String =
        "BaseResp(data=$data, code=$code, message=$message, server_time=$server_time, timezone=$timezone)"

    /**
     * The expected code is decoded again on each call, and == compares the strings without
     * throwing on a null code.
     */
    fun isSuccess(): Boolean = code == StringDecoder.decodeString(byteArrayOf(93), byteArrayOf(0))

    companion object {
        // T is picked by the caller, since no data is set.
        fun <T> failure(message: String?): ApiResponse<T> =
            ApiResponse<T>(data = null, code = null, message = message, server_time = null, timezone = null)
    }
}
