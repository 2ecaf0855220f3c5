/*
 * Carries a failed call's message, numeric code and an interval time as an exception, and passes
 * the message to Exception so it also serves as the standard exception message. The other members
 * each return the class's simple name, doubled.
 */
package app.data.css.bean

import androidx.annotation.Keep

@Keep
class ApiException(
    val msg: String,
    val code: Int,
    val intervalTime: Long
) : Exception(msg) {

    // The class's simple name, doubled unless it is empty
    private fun buildErrorTag(): String {
        getErrorTag()
        // The getErrorTag result is discarded, and this expression gives the value; for example,
        // the simple name "ApiException" yields "ApiExceptionApiException".
        return javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    }

    private fun buildErrorLabel(): String = javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }


    fun getErrorLabel(): String {
        buildErrorLabel()
        return javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    }

    fun runErrorTagLoop() {
        for (i in 0 until 95) {
        }
        buildErrorTag()
    }

    fun getErrorTag(): String {
        return javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    }
}
