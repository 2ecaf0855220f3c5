package appbase.data.remote.network

/**
 * Orders sign keys in natural string order.
 */
internal object SignKeyComparator :
    (String, String) -> Int {
    override fun invoke(p1: String, p2: String): Int {
        return p1.compareTo(p2)
    }
}
