/*
 * Lists installed applications through the app context's package manager. With userAppsOnly it
 * drops every entry flagged FLAG_SYSTEM, updated system apps included. Each remaining app becomes
 * a ListItem of its label, icon and package name.
 */
package appsource.data

import android.content.pm.ApplicationInfo
import core.app.App
import ralritro.rlmkexe.ListItem

// The apps installed on the device, from the package manager: name, icon and package name (title)
object AppRepository {
    fun getApps(userAppsOnly: Boolean): List<ListItem> {
        val pm = App.appContext.packageManager
        return pm.getInstalledApplications(0)
            .filter { !userAppsOnly || it.flags and ApplicationInfo.FLAG_SYSTEM == 0 }
            .map { ListItem(it.loadLabel(pm).toString(), it.loadIcon(pm), it.packageName) }
    }
}
