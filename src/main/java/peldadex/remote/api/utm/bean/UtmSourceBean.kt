/*
 * Holds two string fields, data and nonce, which default to empty, in a data class, so equality,
 * hashing and copy depend on just those two values. The helper methods each return the runtime
 * simple class name joined to itself, or the empty name unchanged. Some helpers call another
 * helper first and ignore what it returns.
 */
package peldadex.remote.api.utm.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class and its members, so the field
 * names stay as declared.
 */
@Keep
data class UtmSourceBean(
    var data: String = "", var nonce: String = ""
) {
    private fun getDoubledClassName(): String {
        getDoubledClassNameTwice()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun getDoubledClassNameChained(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun spin60() {
        for (i in 0 until 60) {
        }
        getDoubledClassName2()
    }


    private fun getDoubledClassNameTwice(): String {
        getDoubledClassName2()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun getDoubledClassName2(): String {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun spin27() {
        for (i in 0 until 27) {
        }
    }
}
