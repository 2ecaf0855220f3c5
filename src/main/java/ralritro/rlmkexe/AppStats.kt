/*
 * Asks the package manager on each call; on Android 11 and later, only packages visible to the app
 * are counted.
 */
package ralritro.rlmkexe

import core.app.App

// The number of apps installed on the device
object AppStats {
    fun getAppCount(): Int = App.appContext.packageManager.getInstalledPackages(0).size
}
