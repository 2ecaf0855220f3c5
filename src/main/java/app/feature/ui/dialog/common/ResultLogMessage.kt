/*
 * Function object that always returns the message it was constructed with.
 */
package app.feature.ui.dialog.common

class ResultLogMessage(private val message: String) : () -> String {
    override fun invoke(): String {
        return message
    }
}
