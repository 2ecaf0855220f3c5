/*
 * Records a type string, a last-time Long and an integer time value in a data class that @Keep
 * keeps from shrinking. Type defaults to an empty string, while lastTime and time must be passed
 * to the constructor and can be changed later.
 */
package outside.trigger.core

import androidx.annotation.Keep

@Keep
data class PopShowTime(val type: String = "", var lastTime: Long, var time: Int) {
    fun doubledSimpleNameI(): String {
        // Calls doubledSimpleNameH first and ignores what it returns. It then returns its own
        // doubled name.
        doubledSimpleNameH()
        val name = this.javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    private fun idleWaitH() {
        doubledSimpleNameG()
        for (i in 0 until 6) {
        }
    }

    private fun doubledSimpleNameH(): String {
        val name = this.javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }

    private fun doubledSimpleNameG(): String {
        val name = this.javaClass.simpleName
        if (name.isEmpty()) return name
        return name + name
    }
}
