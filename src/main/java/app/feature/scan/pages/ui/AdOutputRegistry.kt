/*
 * Keeps AdOutput entries in a lazily created list and hands out one per ad unit id, creating and
 * appending it on first request.
 */
package app.feature.scan.pages.ui

class AdOutputRegistry<T : Any> {
    private val adOutputList: MutableList<AdOutput<T>> by lazy {
        mutableListOf()
    }

    fun getAll(): MutableList<AdOutput<T>> =
        adOutputList

    fun getOrCreate(
        adUnitId: String
    ): AdOutput<T> {
        // Takes the last match, while findByAdUnitId takes the first; the two differ only if the
        // list holds duplicate ids.
        val reg =  getAll().lastOrNull { it.adUnitId == adUnitId }
        if (reg ==null){
            val newOut = AdOutput<T>(adUnitId)
            adOutputList.add(newOut)
            return newOut
        }
        else return reg
    }

    fun findByAdUnitId(
        adUnitId: String
    ): AdOutput<T>? {
       return getAll().find { it.adUnitId == adUnitId }

    }
}
