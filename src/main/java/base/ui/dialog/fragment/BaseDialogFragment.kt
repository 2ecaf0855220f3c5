/*
 * Subclasses supply a layout and two setup hooks. onCreateView inflates the layout without
 * attaching it, and onViewCreated calls initView and then initViews.
 */
package base.ui.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment

// The base of the app's dialogs: shows getLayoutResId(), then runs initView(view) and initViews();
// configureWindow(window) sets up the dialog's window when it starts
abstract class BaseDialogFragment : DialogFragment() {
    abstract fun getLayoutResId(): Int

    abstract fun initView(view: View)

    abstract fun initViews()

    open fun configureWindow(window: Window?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initViews()
    }

    override fun onStart() {
        super.onStart()
        // The dialog's window exists by onStart, and configureWindow is given null when the
        // fragment has no dialog.
        configureWindow(dialog?.window)
    }
}
