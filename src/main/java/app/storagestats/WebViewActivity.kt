/*
 * Shows one web page whose address and title arrive as intent extras, and closes at once when no
 * address is given. initView reads both extras, and its first read of the lazy binding inflates
 * the layout and makes it the content view. The early-exit path never reaches that read, so it
 * inflates nothing. On the normal path the title bar's back action finishes the activity, zoom is
 * switched off, safe browsing is enabled from Android O, script-opened windows are allowed, and
 * the page loads in a hardware-layer WebView.
 */
package app.storagestats

import android.Manifest
import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import app.core.ui.base.BaseViewModelActivity as BaseVmActivity

import app.core.base.viewmodel.LaunchViewModel as WebViewModel

import outside.trigger.core.StringDecoder as StringCodec

import app.main.ui.databinding.WebPageBinding as ActivityWebViewBinding

class WebViewActivity : BaseVmActivity<WebViewModel>() {

    // Inflates the binding through its static factory and attaches it as the content view
    val binding by lazy {
        // Finds a static method on the binding class by a name from StringCodec, with a
        // LayoutInflater as its only parameter, and invokes it with a null receiver. A null result
        // becomes a NullPointerException with another decoded message, and the cast assumes the
        // method returns the binding type.
        val inflated = (ActivityWebViewBinding::class.java.getMethod(StringCodec.decodeString(byteArrayOf(), byteArrayOf()), LayoutInflater::class.java).invoke(null, layoutInflater) ?: throw NullPointerException(StringCodec.decodeString(byteArrayOf(), byteArrayOf()))) as ActivityWebViewBinding
        // Setting the content view inside the lazy block means the first access to binding is also
        // what puts the layout on screen.
        setContentView(inflated.root)
        inflated
    }

    
    /**
     * Walks the app's tasks and stops at the first whose top activity has this class's name; if
     * ActivityManager is unavailable the scan is skipped, and nothing is stored or returned.
     */
    private fun checkTopActivity() {
        (getSystemService(ACTIVITY_SERVICE) as ActivityManager?)?.let { am ->
            for (task in am.appTasks) {
                val top = task.taskInfo?.topActivity
                if (top != null && javaClass.name == top.className) {
                    break
                }
            }
        }
    }
    
    /**
     * Same task scan as checkTopActivity.
     */
    private fun verifyTopActivity() {
        (getSystemService(ACTIVITY_SERVICE) as ActivityManager?)?.let { am ->
            for (task in am.appTasks) {
                val top = task.taskInfo?.topActivity
                if (top != null && javaClass.name == top.className) {
                    break
                }
            }
        }
    }
    
    /**
     * The loop runs only when external storage read permission is granted, and it stops at index
     * 10.
     */
    private fun checkStoragePermission() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 3 * 7 + 2) {
                // Some noop
                if (i == 3 * 3 + 1) {
                    break
                }
            }
        }
    }
    
    private fun ensureTopActivity() {
        (getSystemService(ACTIVITY_SERVICE) as ActivityManager?)?.let { action ->
            for (item in action.appTasks) {
                val top = item.taskInfo?.topActivity
                if (top != null && javaClass.name == top.className) {
                    break
                }
            }
        }
    }

    fun verifyStorageAccess() {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 10 + 2) {
                // Some noop
                if (i == 5 * 2) {
                    break
                }
            }
        }
    }

    private fun pauseBriefly() {
        for (i in 0 until 45 + 13) {
            // Some noop
        }
    }

    fun spinDelay() {
        for (i in 0 until 60 + 18) {
            // Some noop
        }
    }

    /**
     * Returns the runtime simple class name written twice, so "WebViewActivity" gives
     * "WebViewActivityWebViewActivity"; an empty name is returned unchanged.
     */
    fun simpleNameDoubledPlain() : String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
    /**
     * Calls simpleNameDoubledPlain and drops its result, then returns the same doubled name.
     */
    fun simpleNameDoubledViaCheck() : String {
        simpleNameDoubledPlain()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
    
    fun simpleNameDoubled() : String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }
    fun simpleNameDoubledAfterReset() : String {
        simpleNameDoubled()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    override fun initView() {
        // The extra key is decoded by StringCodec; the let runs verifyTopActivity and then
        // supplies a one-byte array as the second argument.
        val url = intent.getStringExtra(StringCodec.decodeString(byteArrayOf(24, 20, 7), verifyTopActivity().let { byteArrayOf(0) }))
        pauseBriefly()
        verifyTopActivity()
        val name = intent.getStringExtra(StringCodec.decodeString(byteArrayOf(25, 15, 31, 3, 11), checkTopActivity().let { byteArrayOf(0) }))
        // isNullOrBlank smart-casts url to non-null for loadUrl below. A missing, empty or
        // whitespace-only url finishes the activity before binding is touched.
        if (url.isNullOrBlank()) {
            checkTopActivity()
            finish()
            return
        }
        ensureTopActivity()
        spinDelay()
        // A missing title extra becomes an empty string; this is the first binding access, so the
        // layout is inflated here.
        binding.titleBar.setTitle(name ?: pauseBriefly().let { String() })
        simpleNameDoubled()
        simpleNameDoubled()
        simpleNameDoubledViaCheck()
        verifyInternetAccess()
        pauseBriefly()
        pauseBriefly()
        binding.titleBar.setLeftClick {
            finish()
        }
        verifyInternetAccess()
        binding.webView.settings.apply {
            // Zoom by gesture and the built-in controls are all off; display of the controls is
            // also set to false.
            false.let(this::setSupportZoom)
            simpleNameDoubled()
            verifyInternetAccess()
            simpleNameDoubled()
            false.let(this::setBuiltInZoomControls)
            false.let(this::setDisplayZoomControls)
            val buildSdk = Build.VERSION.SDK_INT
            checkInternetPermission()
            simpleNameDoubledViaCheck()
            // setSafeBrowsingEnabled exists only from API 26, hence the guard; older devices keep
            // their default.
            if (buildSdk >= Build.VERSION_CODES.O) {
                checkInternetPermission()
                simpleNameDoubled()
                true.let(this::setSafeBrowsingEnabled)
                simpleNameDoubled()
                checkInternetPermission()
                checkTopActivity()
            }
            // Lets scripts open windows without a user gesture and declares support for multiple
            // windows; new windows still need a WebChromeClient to handle their creation.
            true.also(this::setJavaScriptCanOpenWindowsAutomatically)
            simpleNameDoubledPlain()
            spinDelay()
            true.also(this::setSupportMultipleWindows)
            ensureTopActivity()
        }

        binding.webView.let {
            simpleNameDoubled()
            // Renders the WebView into a hardware layer; the null argument means no custom Paint.
            it.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            simpleNameDoubledAfterReset()
            it.loadUrl(url)
        }
    }
    /**
     * INTERNET is a normal permission, granted at install when declared, so this check reflects
     * the manifest.
     */
    fun checkInternetPermission() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 80 + 10) {
                // Some noop
                if (i == 5 * 2) {
                    break
                }
            }
        }
    }
    fun verifyInternetAccess() {
        if (checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED) {
            for (i in 0 until 12 + 10) {
                // Some noop
                if (i == 5 * 2) {
                    break
                }
            }
        }
    }
}
