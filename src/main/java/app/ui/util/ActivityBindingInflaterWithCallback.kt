/*
 * Inflates a ViewBinding for an activity by reflection, sets its root as the content view and then
 * runs a callback. Callers must assign activity, bindingClass and afterInflate first, because all
 * three are lateinit.
 */
package app.ui.util

import android.app.Activity
import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import java.lang.reflect.Method

import outside.trigger.core.StringDecoder

class ActivityBindingInflaterWithCallback protected constructor() :
    () -> ViewBinding {
    lateinit var activity: Activity
    lateinit var bindingClass: Class<out ViewBinding>
    lateinit var afterInflate: () -> Unit

    override fun invoke(): ViewBinding {
        val inflater: LayoutInflater = activity.getLayoutInflater()
        val inflaterMethod: Method? = bindingClass.getMethod(
            StringDecoder.decodeString(byteArrayOf(), byteArrayOf()),
            LayoutInflater::class.java
        )
        val inflate: ViewBinding? = inflaterMethod!!.invoke(null, inflater) as ViewBinding?
        activity.setContentView(inflate!!.getRoot())
        // The callback runs only after setContentView, so it can reach views that are already
        // attached. The binding is returned after the callback.
        afterInflate.invoke()
        return inflate
    }
}
