package app.feature.ui.dialog.common

import base.app.AppContextProvider
import base.app.TextDecoder
import turbo.aka.megatron.R

internal object ConfirmLogTitle : () -> String {
    override fun invoke(): String {
        val title = AppContextProvider.appContext.getString(R.string.log_tag)
        return "" + TextDecoder.decrypt(title)
    }
}
