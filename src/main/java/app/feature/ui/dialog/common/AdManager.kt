/*
 * Builds the exit dialog from the dialog_exit layout and gives its confirm button a listener
 * holding the dialog and the current scene. The companion stores the scene, creates the dialog
 * with its confirm action, and gives back that action and the analytics events for a dialog.
 */
package app.feature.ui.dialog.common

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.core.tipi.analytics.events.TypedAnalyticsEvent
import base.ui.dialog.fragment.BaseDialogFragment
import turbo.aka.megatron.R

// The exit dialog of the main screen: its title and its confirm button (ConfirmButtonClickListener);
// each flow screen sets the scene number when it opens
class AdManager : BaseDialogFragment() {
    // what confirming the dialog does (the main screen: leave the app)
    private var onConfirm: (() -> Unit)? = null

    // an image-and-text button of a dialog: what a tap on it does (no dialog is given one)
    class ImageText(private val action: () -> Unit) {
        /**
         * Returns the stored function without running it; the caller invokes the result.
         */
        fun action() = action
    }

    override fun getLayoutResId() = R.layout.dialog_exit

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = ConfirmLogTitle()
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)
        // Passes the scene value as it stands when the view is built; a later setMode does not
        // reach this listener.
        btnConfirm.setOnClickListener(ConfirmButtonClickListener(btnConfirm, this, scene))
    }

    /**
     * Empty: the views are set up in initView(view).
     */
    override fun initViews() {
    }

    companion object {
        @JvmStatic
        fun newInstance(onConfirm: () -> Unit): AdManager? = AdManager().also { it.onConfirm = onConfirm }

        /**
         * Shared by every dialog of this type: the last setMode before a dialog's view is built
         * wins.
         */
        private var scene = 0

        @JvmStatic
        fun setMode(mode: Int) {
            scene = mode
        }

        /**
         * The arguments are not read; the result is always EXIT_CONFIRM.
         */
        fun confirmEvent(dialog: AdManager, position: Int) = TypedAnalyticsEvent.EXIT_CONFIRM

        fun confirmImageEvent(dialog: AdManager, position: Int) = TypedAnalyticsEvent.EXIT_IMAGE_TEXT

        /**
         * Null for a dialog not made through newInstance.
         */
        fun confirmCallback(dialog: AdManager) = dialog.onConfirm
    }
}
