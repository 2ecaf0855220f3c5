/*
 * Resolves a ViewModel from the subclass's generic type argument and then runs a fixed setup
 * sequence once the view exists. onViewCreated may first add an overlay view to a container in the
 * default layout. It then obtains the ViewModel and registers it as a lifecycle observer if it is
 * a LaunchViewModel, and finally calls the bind, listener and finish hooks in order. stateRestored
 * is set in onViewStateRestored and cleared in onDestroyView, and launchInViewScope reads it to
 * pick a coroutine scope.
 */
package app.core.ui.base

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.core.base.viewmodel.LaunchViewModel
import turbo.aka.megatron.R
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BaseViewModelFragment<VM : ViewModel>(
    @LayoutRes @JvmField val layoutRes: Int = -1
) :
    Fragment(if (layoutRes == -1) R.layout.a else layoutRes) {
    /**
     * Assigned only in initViewModel. Reading it before onViewCreated, or after getViewModelClass
     * returned null, throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VM
    @JvmField var stateRestored = false

    // Returns the class's simple name written twice.
    private fun buildDoubledName(): String {
        val myString: String = javaClass.simpleName
        return myString + myString
    }

    open fun getTagName(): String {
        buildDoubledName()
        val myString: String = javaClass.simpleName
        return myString + myString
    }

    open fun getSimpleNameKey(): String {
        val myString: String = javaClass.simpleName
        return myString + myString
    }

    open fun getCacheKey(): String {
        getSimpleNameKey()
        val myString: String = javaClass.simpleName

        return myString + myString
    }

    open fun spinShort() {
        getCacheKey()
        for (i in 0 until 46) {}
    }

    open fun spinMedium() {
        for (i in 0 until 65) {}
    }

    open fun spinLong() {
        for (i in 0 until 100) {}
    }

    open fun getOverlayView(): View? {
        return null
    }


    open fun onAfterBind() {}

    open fun onFinishSetup() {}

    abstract fun bindViews()

    open fun setupListeners() {}

    fun initViewModel() {
        getViewModelClass()?.let {
            // ViewModelProvider returns the existing instance for the same owner and class, so a
            // recreated view gets the same ViewModel.
            this.viewModel = ViewModelProvider(getViewModelStoreOwner()).get(it)

            if (this.viewModel is LaunchViewModel) {
                lifecycle.addObserver(this.viewModel as LaunchViewModel)
            }
        }
    }

    /**
     * Launches a coroutine on the fragment's view lifecycle scope if the fragment is ready to display (i.e., it's added and view is created).
     * If not ready, launches on the general fragment's lifecycle scope.
     */
    fun launchInViewScope(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        // Between onDestroyView and the next onViewStateRestored, stateRestored is false, so the
        // block runs in the fragment's scope, which outlives the view.
        return if (isReadyToDisplay() && isAdded) {
            viewLifecycleOwner.lifecycleScope.launch(context, start, block)
        } else {
            lifecycleScope.launch(context, start, block)
        }
    }

    fun isReadyToDisplay(): Boolean {
        return stateRestored && view != null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Add overlayView only when this fragment is using generic layout
        if (layoutRes == -1) {
            getOverlayView()?.let { view.findViewById<FrameLayout>(R.id.a).addView(it) }
        }
        // The one lifecycle of the app's pages: views, listeners, observers, then data
        initViewModel()
        bindViews()
        setupListeners()
        onAfterBind()
        onFinishSetup()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        stateRestored = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        stateRestored = false
    }

    fun getViewModelClass(): Class<VM>? {
        return try {
            // For MyFragment : BaseViewModelFragment<MyViewModel>() the arguments are
            // [MyViewModel]. If the direct superclass is not parameterized, or the argument is not
            // a plain class, a cast throws, the exception is printed and null is returned.
            val actualTypeArguments = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
            val type = actualTypeArguments[actualTypeArguments.lastIndex]

            type as Class<VM>
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returning an activity instead shares one ViewModel instance among the fragments that use
     * that activity as owner.
     */
    open fun getViewModelStoreOwner(): ViewModelStoreOwner {
        //override this to get viewmodel on [activity]
        return this
    }
}
