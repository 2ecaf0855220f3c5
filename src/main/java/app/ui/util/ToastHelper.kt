/*
 * Shows short toasts and keeps the most recent one in lastToast, which is shared by every caller.
 * showToast drops missing input, cancels the stored toast, then creates and shows a new one. The
 * remaining members run empty loops or build class-name strings and never touch lastToast.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

object ToastHelper {
    @JvmField
    var lastToast: Toast? = null

    @SuppressLint("ShowToast")
    fun showToast(context: Context?, message: String?) {
        if (context == null) return
        classTag()
        val shouldReturn: Boolean
        // A null context, a null message or a blank message all end the call without a toast. For
        // example, "  " sets shouldReturn to true.
        if (message != null) {
            png()
            if (!message.isBlank()) {
                shouldReturn = false
            } else {
                classTag()
                shouldReturn = true
                pauseLoop()
                png()
            }
        } else {
            shouldReturn = true
            pauseLoop()
            png()
        }
        if (shouldReturn) {
            pauseLoop()
            return
        }
        // Cancelling the stored toast first means a new call replaces the previous message instead
        // of queuing behind it.
        if (lastToast != null) {
            prepareToast()
            lastToast!!.cancel()
            character()
            png()
        }
        // The application context keeps the stored toast from holding on to the caller's context.
        lastToast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT)
        character()
        lastToast!!.setText(message)
        pauseLoop()
        prepareToast()
        lastToast!!.show()
        classTag()
        privateClassName()
        pauseLoop()
        pauseLoop()
    }

    fun pauseLoop() {
        for (i in 0..63) {
        }
    }

    private fun doubledClassName(): String {
        val simpleName: String = javaClass.simpleName
        val result = if (simpleName.isEmpty()) simpleName else simpleName + simpleName
        return result
    }

    private fun privateClassName(): String {
        val simpleName: String = javaClass.simpleName
        val result = if (simpleName.isEmpty()) simpleName else simpleName + simpleName
        return result
    }

    /**
     * Returns the simple name joined to itself, so "ToastHelper" becomes "ToastHelperToastHelper".
     * An empty name stays empty.
     */
    fun classTag(): String {
        privateClassName()
        val simpleName: String = javaClass.simpleName
        val result = if (simpleName.isEmpty()) simpleName else simpleName + simpleName
        return result
    }

    private fun prepareToast() {
        doubledClassName()
        for (i in 0..87) {
        }
        png()
    }

    private fun character() {
        for (i in "".length..15) {
        }
        classTag()
    }

    private fun png() {
        for (i in "".length..75) {
        }
        classTag()
    }
}
