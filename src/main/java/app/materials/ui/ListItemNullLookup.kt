/*
 * Indexes items by a Number argument and returns NullLambdaZero's null.
 */
package app.materials.ui

class ListItemNullLookup(
    val items: List<Any?>
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return NullLambdaZero.invoke(items[(p1 as Number).toInt()])
    }
}
