/*
 * Holds an interval and an integer power in a data class that @Keep keeps from shrinking, so the
 * default constructor gives intervals = 600 and power = 0. Both fields are read-only. The private
 * helpers either loop without effect or return the simple name joined to itself, for example
 * "PopPowerPopPower". None of them reads either field.
 */
package outside.trigger.core

import androidx.annotation.Keep

@Keep
data class PopPower(val intervals: Long = 600, val power: Int = 0) {
    private fun idleWaitK() {
        for (i in 0 until 91) {
        }
    }

    private fun spinLonger() {
        for (i in 0 until 93) {
        }
    }

    private fun doubledSimpleNameL(): String {
        doubledSimpleNameJ()
        var name: String
        name = this.javaClass.simpleName
        if (!name.isEmpty()) {
            name = name + name
        }
        return name
    }

    private fun doubledSimpleNameK(): String {
        var name: String
        name = this.javaClass.simpleName
        if (!name.isEmpty()) {
            name = name + name
        }
        return name
    }

    fun idleWaitL() {
        for (i in 0 until 92) {
        }
    }

    private fun idleWaitJ() {
        doubledSimpleNameL()
        for (i in 0 until 19) {
        }
    }

    private fun doubledSimpleNameJ(): String {
        var name: String
        name = this.javaClass.simpleName
        if (!name.isEmpty()) {
            name = name + name
        }
        return name
    }
}
