/*
 * Models a screen's state as one of four subclasses, each carrying a value. Init, success and
 * error hold caller data, and success and error add an optional message. The companion factories
 * return the base type, so any state can be assigned to one LiveData<ViewStatus<T>>.
 */
package app.core.ui.common

sealed class ViewStatus<out T>(val value: T) {
    class StatusInit<out T>(value: T) : ViewStatus<T>(value)
    class StatusLoading<out T> : ViewStatus<T>(null as T)
    class StatusSuccess<out T>(value: T, val message: String?) : ViewStatus<T>(value)
    open class StatusError<out T>(value: T, val message: String?) : ViewStatus<T>(value)

    companion object {
        fun <T> init(value: T): ViewStatus<T> {
            return StatusInit(value)
        }

        fun <T> error(value: T, text: String?): ViewStatus<T> {
            return StatusError(value, text)
        }

        fun <T> success(value: T, text: String?): ViewStatus<T> {
            return StatusSuccess(value, text)
        }

        fun <T> loading(): ViewStatus<T> {
            return StatusLoading()
        }
    }

    /**
     * This is also true for any subclass of the open StatusError.
     */
    fun isError(): Boolean {
        return this is StatusError<*>
    }

    // Busy loops with no effect.
    private fun shortSpin() {
        for (i in 0 until 7) {
        }
        longSpin()
    }

    private fun mediumSpin() {
        for (i in 0 until 28) {
        }
        longSpin()
    }

    /**
     * Returns the simple name doubled, e.g. StatusInit gives "StatusInitStatusInit". An empty name
     * is returned unchanged.
     */
    open fun doubledClassName(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun plainSpin() {
        for (i in 0 until 28) {
        }
    }

    open fun longSpin() {
        for (i in 0 until 90) {
        }
    }
}
