/*
 * Forwards each call to SdkBootstrap, so the app has one place to start, query and shut down the
 * SDK. Every method is a one-line delegate. The nullable Boolean results of checkState, checkReady
 * and checkStatus are passed through unchanged, so callers must treat null as a third outcome.
 */
package ralritro.rlmkexe

import android.app.Application
import android.content.Context
import android.content.Intent

import app.sdk.ads.core.common.util.Logger
import app.sdk.SdkBootstrap

import outside.trigger.core.StringDecoder

object SdkManager {

    fun handleIntent(intent: Intent) {
        SdkBootstrap.handleIntent(intent)
    }

    fun checkState(): Boolean? {
        return SdkBootstrap.isReady()
    }

    fun checkReady(context: Context): Boolean? {
        return SdkBootstrap.isAllowed(context)
    }

    fun initialize(application: Application, sdkId: String) {
        SdkBootstrap.initSdk(application, sdkId)
    }

    fun setup(application: Application) {
        SdkBootstrap.registerComponents(application)
    }

    fun checkStatus(context: Context): Boolean? {
        return SdkBootstrap.isSupported(context)
    }

    fun verify(context: Context): Boolean {
        // Logs the id from SdkBootstrap.getSdkId at debug level, then returns the package check
        // result.
        Logger.logD(StringDecoder.decodeString(byteArrayOf(29, 20, 2, 1, 26), byteArrayOf(0)), SdkBootstrap.getSdkId())
        return SdkBootstrap.isRunningInPackage(context)
    }

    fun release() {
        SdkBootstrap.shutdown()
    }
}
