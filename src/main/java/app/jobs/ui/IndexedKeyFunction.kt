/*
 * Maps an index to NullKeyFunction of that item, giving null.
 */
package app.jobs.ui

class IndexedKeyFunction(private val items: List<Any?>) :Function1<Int,Any?> {
    override fun invoke(
        it: Int
    ): Any? = NullKeyFunction(items[it])
}
