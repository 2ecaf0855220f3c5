/*
 * Holds an app id and a boolean result flag, which defaults to false, as a data class that @Keep
 * keeps from shrinking. Its methods either loop without effect or build a doubled class name, and
 * none of them reads either field.
 */
package outside.trigger.core

import androidx.annotation.Keep

@Keep
data class DirectApp(var appid: String?, val result: Boolean = false) {
    fun idleWaitF() {
        doubledSimpleNameF()
        for (i in 0 until 68) {
        }
    }

    /**
     * Returns simpleName joined to itself, so a DirectApp instance gives "DirectAppDirectApp". An
     * empty name is returned as it is.
     */
    fun doubledSimpleNameF(): String {
        val name = this.javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun doubledSimpleNameE(): String {
        doubledSimpleNameD()
        val name = this.javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    fun idleWaitG() {
        for (i in 0 until 48) {
        }
    }

    fun doubledSimpleNameD(): String {
        val name = this.javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }
}
