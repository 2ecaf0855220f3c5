/*
 * getValue caches the first binding and returns it until ON_DESTROY of the view lifecycle calls
 * reset. After that, the next access binds the new view.
 */
package app.ui.util

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

// A fragment's view binding: made on first use with the binding class's static bind(View),
// dropped when the fragment's view is destroyed (or on reset())
class ViewBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // When a binding is cached, this returns it without adding another observer.
        binding?.let { return it }
        // viewLifecycleOwner throws when the fragment has no view, so the first access must come
        // after onCreateView and before onDestroyView.
        thisRef.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = reset()
        })
        @Suppress("UNCHECKED_CAST")
        val made = bindingClass.getMethod("bind", View::class.java).invoke(null, thisRef.requireView()) as T
        binding = made
        return made
    }

    fun reset() {
        binding = null
    }
}
