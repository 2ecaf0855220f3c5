package app.feature.ui.dialog.common

import core.app.App as AppContextProvider
import ralritro.rlmkexe.TextDecryptor as TextDecoder
import turbo.aka.megatron.R

object ResultLogTitle : () -> String {
    override fun invoke(): String {
        val title = AppContextProvider.appContext.getString(R.string.log_tag)
        return TextDecoder.decrypt(title) + " " + LogConfig.logVersion()
    }
}
