/*
 * Sorts keys by String.compareTo, so "B" sorts before "a".
 */
package appbase.data.remote.network

internal object ParamKeyComparator : (String, String) -> Int {
    override fun invoke(first: String, second: String): Int {
        return first.compareTo(second)
    }
}
