package app.schedule2

import kotlin.jvm.internal.Lambda

// Looks up the entry at the given index and passes it through NullReturningFunction.
class IndexedItemMapper(val items: List<*>) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * The result is always null, whatever the entry holds.
     */
    override fun invoke(i: Any?): Any? {
        // i must be a Number; a null i throws, and an index outside items throws
        // IndexOutOfBoundsException.
        val idx = (i as Number).toInt()
        return NullReturningFunction(items[idx])
    }
}
