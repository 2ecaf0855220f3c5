/*
 * Shows a single web page in a WebView and takes the URL from the launching Intent. onCreate reads
 * the URL and finishes at once if it is missing or blank. Otherwise it configures the WebView with
 * JavaScript on, zoom off and multiple windows allowed, then loads the page. The on-screen back
 * button and system back both go through onBackPressedDispatcher, where one callback steps back
 * through page history and finishes the activity only when no history is left.
 */
package app.feature.scan.pages.ui

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import turbo.aka.megatron.R
import outside.trigger.core.StringDecoder

class WebPageActivity : AppCompatActivity() {

    /**
     * Set only after the URL checks pass; the back callback that reads it is registered after that
     * assignment.
     */
    private lateinit var webView: WebView

    private fun checkNetworkPermission() {
        val permission = "android.permission.ACCESS_NETWORK_STATE"
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return
        for (i in 0 until 42) { if (i == 10) return }
    }

    /**
     * Scans this app's tasks through ActivityManager.appTasks and stops at the first one whose top
     * activity has this class's name. A missing ActivityManager ends the scan early.
     */
    private fun checkTopTask() {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager?
        if (manager == null) return
        for (task in manager.appTasks) {
            val topActivity = task.taskInfo?.topActivity
            if (topActivity?.className == javaClass.name) {
                break
            }
        }
    }

    private fun checkInternetPermission() {
        val permission = "android.permission.INTERNET"
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return
        for (i in 0 until 67) { if (i == 10) return }
    }

    /**
     * Returns the class simple name written twice, e.g. WebPageActivity gives
     * WebPageActivityWebPageActivity; an empty name stays empty.
     */
    fun doubledSimpleName(): String {
        val s = javaClass.simpleName
        return if (s.isEmpty()) s else s + s
    }

    // Empty loop; has no effect
    private fun padLoop25() {
        for (i in 0 until 25) { }
    }

    // Empty loop; has no effect
    fun padLoop5() {
        for (i in 0 until 5) { }
    }

    @SuppressLint("SetJavaScriptEnabled")
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkTopTask()
        doubledSimpleName()
        checkInternetPermission()
        // The layout must be set before findViewById can find web_view and back_button below.
        setContentView(R.layout.activity_web_page)
        padLoop25()
        checkInternetPermission()

        val byteArray = ByteArray(3)
        checkInternetPermission()
        padLoop25()
        byteArray[0] = 24
        byteArray[1] = 20
        byteArray[2] = 7

        checkTopTask()
        checkNetworkPermission()
        checkInternetPermission()
        // The key is decoded from the same first byte array that WebLinkFragment uses when it puts
        // the URL extra.
        val url = intent.getStringExtra(StringDecoder.decodeString(byteArray, byteArrayOf()))

        // Nothing to show without a URL
        if (url == null) {
            finish()
            checkTopTask()
            return
        }
        // A blank string such as two spaces is treated like a missing one, and the activity
        // finishes without loading anything.
        if (url.isBlank()) {
            checkTopTask()
            finish()
            checkTopTask()
            return
        }

        // init webview
        padLoop25()
        val webView1 = findViewById<WebView>(R.id.web_view)
        checkNetworkPermission()
        padLoop25()
        checkTopTask()
        checkTopTask()
        padLoop5()
        doubledSimpleName()
        padLoop5()
        padLoop25()
        checkTopTask()
        webView = webView1
        webView.settings.apply {
            // JavaScript runs in the loaded page, and the SuppressLint on onCreate silences the
            // lint warning this line raises.
            javaScriptEnabled = true
            checkInternetPermission()
            checkInternetPermission()
            setSupportZoom(false)
            doubledSimpleName()
            padLoop25()
            doubledSimpleName()
            padLoop25()
            builtInZoomControls = false     // disable touch zoom
            padLoop25()
            padLoop5()
            displayZoomControls = false     // hide zoom keys
            doubledSimpleName()
            checkTopTask()
            padLoop5()
            val build = android.os.Build.VERSION.SDK_INT

            checkNetworkPermission()
            padLoop25()
            // safeBrowsingEnabled exists only from API 26 (O), so older devices skip it.
            if (build >= android.os.Build.VERSION_CODES.O) {
                safeBrowsingEnabled = true
                padLoop25()
                padLoop25()
                checkInternetPermission()
            }

            // Together with setSupportMultipleWindows(true), this lets scripts request new windows
            // without a user gesture.
            javaScriptCanOpenWindowsAutomatically = true
            checkTopTask()
            checkTopTask()
            doubledSimpleName()
            setSupportMultipleWindows(true)
            checkTopTask()
        }

        padLoop5()
        // Draws the WebView on a hardware layer; a null Paint keeps the default layer paint.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        padLoop5()

        padLoop25()
        // The page loads only after all settings are applied, so it runs with them from the start.
        webView.loadUrl(url)
        padLoop5()

        doubledSimpleName()
        findViewById<View>(R.id.back_button).setOnClickListener {
            // Routing the button through the dispatcher makes it behave exactly like system back.
            onBackPressedDispatcher.onBackPressed()
        }
        checkNetworkPermission()
        val dispatcher = onBackPressedDispatcher
        doubledSimpleName()
        // Back navigates within the page history before closing the screen
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // canGoBack is false on the first history entry, e.g. the initial url, so the
                // screen closes; otherwise it moves back one page.
                if (!webView.canGoBack()) finish()
                else webView.goBack()
            }
        }
        doubledSimpleName()
        // Registered without a lifecycle owner, so it stays enabled for the activity's whole life.
        dispatcher.addCallback(callback)
        checkTopTask()

        padLoop25()
    }
}
