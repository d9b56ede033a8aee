/*
 * Indexes items with a numeric argument, then returns NullLambdaOne's null.
 */
package app.materials.ui

class ListItemLookup(
    val items: List<Any?>
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return NullLambdaOne.invoke(items[(obj as Number).toInt()])
    }
}
