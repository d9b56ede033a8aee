/*
 * Looks up the item at an index, then yields null, so a bad index still throws.
 */
package app.ui.compose3

class IndexedNullMapper (
    private val items: List<Any?>,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val intValue = (arg as Number).toInt()
        val item = items[intValue]
        return NullResultFunction.invoke(item)
    }
}
