/*
 * Turns a lazy-list index into a value by applying transform to the item at that index.
 */
package app.ui.compose3

class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val intValue = (arg as Number).toInt()
        val item = items[intValue]
        return transform.invoke(item)
    }
}
