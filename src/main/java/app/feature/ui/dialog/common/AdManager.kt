package app.feature.ui.dialog.common

import androidx.fragment.app.DialogFragment

// The exit dialog of the main screen. Of it the tree holds only its button listeners (beside this
// file) and the flow screens' scene number, which each flow screen sets when it opens
class AdManager : DialogFragment() {
    // what confirming the dialog does (the main screen: leave the app)
    private var onConfirm: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(onConfirm: () -> Unit): AdManager? = AdManager().also { it.onConfirm = onConfirm }

        private var scene = 0

        @JvmStatic
        fun setMode(mode: Int) {
            scene = mode
        }
    }
}
