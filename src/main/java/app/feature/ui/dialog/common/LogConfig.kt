/*
 * Builds the result dialog from the dialog_result layout and gives its OK button a listener
 * holding the dialog and the current scene. The companion stores the scene and gives the analytics
 * events and the app's version name.
 */
package app.feature.ui.dialog.common

import android.view.View
import android.widget.Button
import android.widget.TextView
import app.core.tipi.analytics.events.TypedAnalyticsEvent
import base.ui.dialog.fragment.BaseDialogFragment
import com.blankj.utilcode.util.AppUtils
import turbo.aka.megatron.R

// The result dialog of the main screen: its title (with the app's version) and its button
// (ResultButtonClickListener); each flow screen sets the scene number when it opens
class LogConfig : BaseDialogFragment() {
    override fun getLayoutResId() = R.layout.dialog_result

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tvTitle).text = ResultLogTitle()
        val btnOk = view.findViewById<Button>(R.id.btnOk)
        // Passes the scene value as it stands when the view is built; a later setMode does not
        // reach this listener.
        btnOk.setOnClickListener(ResultButtonClickListener(btnOk, this, scene))
    }

    /**
     * Empty: the views are set up in initView(view).
     */
    override fun initViews() {
    }

    companion object {
        @JvmStatic
        fun newInstance(): LogConfig? = LogConfig()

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
         * The arguments are not read; the result is always RESULT_CONFIRM.
         */
        fun resultEvent(dialog: LogConfig, position: Int) = TypedAnalyticsEvent.RESULT_CONFIRM

        fun resultImageEvent(dialog: LogConfig, position: Int) = TypedAnalyticsEvent.RESULT_IMAGE_TEXT

        /**
         * The versionName of the app's own package, as AppUtils reads it.
         */
        fun logVersion(): String = AppUtils.getAppVersionName()
    }
}
