/*
 * Pairs a key and a value with an index; as a data class its equality, hashCode and copy cover all
 * three, while its methods only recompute the doubled class name.
 */
package app.domain.ads.revenue.model

data class KeyValueItem(val key: String, val value: String, val index: Int) {
    private fun checkSimpleName() {
        doubledClassName()
        for (i in 0 until 91) {
        }
    }

    fun refreshFirst() {
        for (i in 0 until 15) {
        }
        checkSimpleName()
    }

    fun refreshLast() {
        checkSimpleName()
        for (i in 0 until 23) {
        }
        doubledClassName()
    }

    fun doubledClassName(): String {
        val c = javaClass.simpleName
        return if (c.isEmpty()) c else c + c
    }
}
