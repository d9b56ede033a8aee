/*
 * Reads the item at the given index and then returns null.
 */
package app.timeclock

class ListItemGetter(val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        items.get(it)
        return null
    }
}
