package app.schedule.ui

// Content type of the item at the given index.

internal class ItemKeyLookup(private val items: List<Any?>) : (Int) -> Any? {
    /**
     * An index outside the list throws IndexOutOfBoundsException; every valid index yields null.
     */
    override fun invoke(index: Int): Any? {
        var item =  items[index]
        return NullItemKey(item)
    }
}
