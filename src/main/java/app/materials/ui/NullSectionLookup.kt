/*
 * Maps an index to null through NullSectionCallback; an index out of range still throws.
 */
package app.materials.ui

internal class NullSectionLookup(private val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return NullSectionCallback(item)
    }
}
