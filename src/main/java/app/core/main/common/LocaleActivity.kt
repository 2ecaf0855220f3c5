/*
 * Saves a locale choice as a language tag and recreates the screen so the choice takes effect.
 * withLocale is the one place where a stored tag becomes a localized context.
 */
package app.core.main.common

import android.content.Context
import android.content.res.Configuration
import androidx.lifecycle.ViewModel
import app.client.ui.views.callbacks.`val`.PrefsHelper
import app.core.ui.base.BaseViewModelActivity
import java.util.Locale

// A screen that shows the locale chosen for the app and can change it: the choice is kept in the
// settings store and put on every screen's resources when the screen is made (BaseViewModelActivity),
// and on the app's when the app starts (App)
abstract class LocaleActivity<VM : ViewModel> : BaseViewModelActivity<VM>(), LocaleApplier {
    // The locale in force on this screen
    val locale: Locale?
        get() = resources.configuration.locales[0]

    override fun applyLocale(locale: Locale) {
        // Stored as a BCP 47 tag, such as "pt-BR", which withLocale turns back into a Locale.
        PrefsHelper.put(KEY_LOCALE, locale.toLanguageTag())
        // Recreating runs attachBaseContext again, so the new locale reaches this screen's
        // resources.
        recreate()
    }

    companion object {
        const val KEY_LOCALE = "app_locale"

        // The context with the chosen locale, or the context itself when none was chosen
        fun withLocale(context: Context): Context {
            // The null default makes PrefsHelper read with getString, so with no stored tag the
            // context comes back unchanged.
            val tag = PrefsHelper.get<String?>(KEY_LOCALE, null) ?: return context
            // Works on a copy, so the given context's configuration stays untouched.
            val config = Configuration(context.resources.configuration)
            config.setLocale(Locale.forLanguageTag(tag))
            // Returns a new context; the original keeps its own locale.
            return context.createConfigurationContext(config)
        }
    }
}
