package app.geofence

/**
 * Wraps a list so it can be called with an index. It passes each element through
 * JobItemContentType.
 */
class ListItemIndexer(
    list: ArrayList<*>,
) : (Int) -> Any? {
    val items: List<*> = list

    override fun invoke(index: Int): Any? {
        // An index outside the list throws IndexOutOfBoundsException.
        val item = items[index]
        return JobItemContentType.INSTANCE.invoke(item)
    }
}
