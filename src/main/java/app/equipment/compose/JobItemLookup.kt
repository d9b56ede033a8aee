/*
 * Maps a lazy-list index to that job row's content type, which the shared mapper always yields as
 * null.
 */
package app.equipment.compose

import kotlin.jvm.internal.Lambda

class JobItemLookup(
    val items: List<*>
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        val item = items[index]
        return NullJobMapper.instance.invoke(item)
    }
}
