/*
 * Maps a list index to null for every item. An out-of-range index still throws.
 */
package app.jobs.ui

internal class ListItemMapper2(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]

        return NullLookup.invoke(item)
    }
}
