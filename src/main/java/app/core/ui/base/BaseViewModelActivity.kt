/*
 * Sets up every screen in a fixed order. The stored locale is put on the base context before any
 * resource is read. onCreate then resolves the view model from the subclass's type argument and
 * calls the subclass hooks in turn. Subclasses override the open hooks and getLayoutId rather than
 * onCreate.
 */
package app.core.ui.base

import android.content.Context
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.main.common.LocaleActivity
import java.lang.reflect.ParameterizedType

// The base of the app's screens: makes the screen's view model from its type argument, sets the
// status bar and the layout, then runs initView(), onViewReady() and initData(); afterResume() runs on each resume.
abstract class BaseViewModelActivity<VM : ViewModel> : AppCompatActivity() {
    /**
     * Set in onCreate before any hook runs. Reading it earlier, or on a screen whose type argument
     * is not a concrete class, throws.
     */
    lateinit var viewModel: VM

    // A screen that returns 0 sets its content itself (through its binding)
    open fun getLayoutId(): Int = 0

    open fun initView() {}

    open fun initData() {}

    // Runs once the screen's views are set up
    open fun onViewReady() {}

    open fun afterResume() {}

    open fun setDefaultStatusBar() {}

    // Screens that are not kept on the activity stack return false
    open fun isEnabled(): Boolean = true

    fun setStatusBarColor(@ColorRes color: Int, isDarkFont: Boolean, enableMargin: Boolean) {
        window.statusBarColor = ContextCompat.getColor(this, color)
        // true gives dark status-bar icons, meant for a light bar color.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isDarkFont
        // false lets the content draw behind the status bar; true keeps it below the bar.
        WindowCompat.setDecorFitsSystemWindows(window, enableMargin)
    }

    override fun attachBaseContext(newBase: Context) {
        // Wraps the base context before the activity reads any resource, so strings load in the
        // chosen locale.
        super.attachBaseContext(LocaleActivity.withLocale(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The direct superclass must be generic: a screen declared as LocaleActivity<X> yields X.
        // A type variable in that place is not a Class and leaves viewModel unset.
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // ViewModelProvider hands back the same instance across recreation, so state survives a
        // locale change.
        if (type is Class<*>) viewModel = ViewModelProvider(this).get(type as Class<VM>)
        // the layout id first: a screen may set its theme there, before the status bar makes the window
        val layoutId = getLayoutId()
        setDefaultStatusBar()
        // A zero id sets no content view.
        layoutId.takeIf { it != 0 }?.let { setContentView(it) }
        // initView, onViewReady and initData run in this order, after any content view is set.
        initView()
        onViewReady()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        afterResume()
    }
}
