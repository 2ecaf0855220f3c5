package app.feature.ui.dialog.common

import androidx.fragment.app.DialogFragment

// The result dialog of the main screen. Of it the tree holds only its button listeners (beside this
// file) and the flow screens' scene number, which each flow screen sets when it opens
class LogConfig : DialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): LogConfig? = LogConfig()

        private var scene = 0

        @JvmStatic
        fun setMode(mode: Int) {
            scene = mode
        }
    }
}
