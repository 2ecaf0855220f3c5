/*
 * Inflates a ViewBinding with the dialog's own LayoutInflater by reflection and makes its root the
 * dialog's content. Set both lateinit fields before invoking the object.
 */
package app.ui.util

import android.app.Dialog
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import java.lang.reflect.Method

import outside.trigger.core.StringDecoder

class DialogBindingInflater protected constructor() : () -> ViewBinding {
    lateinit var dialog: Dialog
    lateinit var bindingClass: Class<out ViewBinding>

    override fun invoke(): ViewBinding {
        val inflater: LayoutInflater = dialog.getLayoutInflater()
        val dialogBinding: Method? = bindingClass.getMethod(
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            LayoutInflater::class.java
        )
        val binding = dialogBinding!!.invoke(null, inflater)
        // The raw reflective result is cast here. A result of any other type throws
        // ClassCastException before the dialog's content changes.
        dialog.setContentView((binding as ViewBinding).getRoot())
        return binding
    }
}
