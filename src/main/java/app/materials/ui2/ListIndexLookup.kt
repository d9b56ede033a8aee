/*
 * Reads the entry at index from items and returns null; an out-of-range index throws.
 */
package app.materials.ui2

class ListIndexLookup(val items: List<Any>) : Function1<Int, Nothing?> {
    override operator fun invoke(index: Int): Nothing? {
        val item = items[index]
        return null
    }
}
