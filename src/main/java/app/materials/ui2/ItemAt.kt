/*
 * Reads the list element at an index, then always yields null; an out-of-range index throws.
 */
package app.materials.ui2

class ItemAt(private val jobAssignmentItems: List<Any>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        NullListener()(jobAssignmentItems[index])
}
