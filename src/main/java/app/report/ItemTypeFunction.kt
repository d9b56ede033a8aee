/*
 * Turns a list index into a content type for that report row, and that type is always null.
 */
package app.report

class ItemTypeFunction(
    private val items: List<ReportsListItem>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val reportsListItem = items[p1]
        return NullItemTypeFunction.invoke(reportsListItem)
    }
}
