/*
 * Function object that always returns the message string it was built with.
 */
package app.feature.ui.dialog.common

class ConfirmLogMessage(private val message: String) : () -> String {
    override fun invoke(): String {
        return message
    }
}
