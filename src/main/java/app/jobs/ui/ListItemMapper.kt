/*
 * Looks up the item at an index and returns NullResultLambda's result for it, which is always
 * null.
 */
package app.jobs.ui

import kotlin.jvm.internal.Lambda

internal class ListItemMapper(
    private val items: List<*>,
) : Lambda<Any?>(1), (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        val item = items[it]
        return NullResultLambda.invoke(item)
    }
}
