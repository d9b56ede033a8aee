/*
 * Reads the item at the index, so an out-of-range index throws, yet always returns null.
 */
package app.pelvirio


class ItemAccessorLambda(val items: List<PelviRioDataRow>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
