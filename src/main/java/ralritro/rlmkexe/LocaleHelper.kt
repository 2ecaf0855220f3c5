/*
 * Copies the configuration of the locale-wrapped context onto the app context's resources in
 * place, so strings read later through App.appContext use that locale.
 */
package ralritro.rlmkexe

import app.core.main.common.LocaleActivity
import core.app.App

// Puts the locale chosen in the app (LocaleActivity's setting) back on the app's resources, as after
// the system's locale changed
object LocaleHelper {
    fun applyLocaleToApp() {
        val context = App.appContext
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(
            LocaleActivity.withLocale(context).resources.configuration,
            context.resources.displayMetrics
        )
    }
}
