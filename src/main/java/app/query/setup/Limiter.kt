package app.query.setup

import app.support.util.tools.AppMonitor

interface Limiter {
    /**
     * CheckLimit
     */
    fun limit(): Boolean

    fun notifyCache()

    fun log(text: String) {
        val monitor = AppMonitor.getInstance()
        monitor.logDebug("            $text")
    }

}
