/*
 * Records a user's type as an Int, which defaults to 0, with companion constants for the unknown,
 * natural and ad kinds. The tag methods return the doubled simple name; runTagLoop reaches
 * getTypeTag, then buildTypeTag, then getUserTag.
 */
package app.data.css.bean

import androidx.annotation.Keep

@Keep
data class UserImageBean(
    var userType: Int = 0,
) {
    // The class's simple name, doubled unless it is empty
    fun getTypeTag(): String {
        buildTypeTag()
        return javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    }
    fun getUserTag(): String = javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    fun getUserTypeLabel(): String = javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }

    private fun buildTypeTag(): String {
        getUserTag()
        return javaClass.simpleName.let { root -> if (root.isEmpty()) root else root + root }
    }

    private fun runLabelLoop() {
        for (i in 0 until 82) {
        }
        getUserTypeLabel()
    }

    fun runTagLoop() {
        for (i in 0 until 70) {
        }
        getTypeTag()
    }

    /**
     * userType is a plain Int, so nothing restricts it to these three values; its default of 0
     * equals USERTYPE_UNKNOWN.
     */
    companion object {
        /*未知用户*/
        const val USERTYPE_UNKNOWN = 0

        /*自然用户*/
        const val USERTYPE_NATURE = 1

        /*广告用户*/
        const val USERTYPE_AD = 2
    }
}
