package app.schedule.ui

/**
 * Looks up the item at the given index and maps it with [NullResultLambda].
 */
class ListItemMapper(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException for an index outside items.
        val item = items[index]
        // Result is always null, whatever the item.
        return NullResultLambda.invoke(item)
    }
}
