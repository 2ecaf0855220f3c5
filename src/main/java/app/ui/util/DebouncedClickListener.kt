package app.ui.util

import android.view.View

class DebouncedClickListener : View.OnClickListener {
    lateinit var view: View
    lateinit var action: (View) -> Unit

    // Menjalankan action hanya bila jeda klik sudah terlewati
    override fun onClick(v: View?) {
        if (ViewUtils.shouldTriggerClick(view)) {
            action.invoke(view)
        }
    }
}
