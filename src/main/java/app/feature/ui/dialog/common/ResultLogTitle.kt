/*
 * Builds a log title from the decoded log_tag string resource, a space, and
 * LogConfig.logVersion().
 */
package app.feature.ui.dialog.common

import core.app.App
import ralritro.rlmkexe.TextDecryptor as TextDecoder
import turbo.aka.megatron.R

object ResultLogTitle : () -> String {
    override fun invoke(): String {
        val title = App.appContext.getString(R.string.log_tag)
        return TextDecoder.decrypt(title) + " " + LogConfig.logVersion()
    }
}
