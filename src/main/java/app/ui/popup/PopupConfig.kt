/*
 * Writes four config values in one call through PrefsHelper. App.isAllowed reads the isAudit key
 * back, so the key names here must stay as they are.
 */
package app.ui.popup

import app.client.ui.views.callbacks.`val`.PrefsHelper

// The pop-up settings of the app's config, kept in the settings store under the config's own names
object PopupConfig {
    fun saveState(noReferrerPopUpStyle: Int, noReferrerFalseFunction: Int, popUpStyle: Int, isAudit: Boolean) {
        PrefsHelper.put("no_referrer_pop_up_style", noReferrerPopUpStyle)
        PrefsHelper.put("no_referrer_false_function", noReferrerFalseFunction)
        PrefsHelper.put("pop_up_style", popUpStyle)
        PrefsHelper.put("isAudit", isAudit)
    }
}
