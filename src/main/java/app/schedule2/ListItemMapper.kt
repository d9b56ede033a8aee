/*
 * Looks up list[index], hands it to NullResultLambda, returns null.
 */
package app.schedule2

internal class ListItemMapper(
    private val list: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        NullResultLambda(list[index])
}
