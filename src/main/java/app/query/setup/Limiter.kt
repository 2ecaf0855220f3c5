package app.query.setup

import app.sdk.ads.core.common.util.Logger

interface Limiter {
    /**
     * CheckLimit
     */
    fun limit(): Boolean

    fun countRun()

    fun log(text: String) {
        Logger.logD("            $text")
    }

}
