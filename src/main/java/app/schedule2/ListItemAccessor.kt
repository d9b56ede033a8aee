/*
 * Reads the indexed element, so an out-of-range index throws, and then returns null for every
 * valid index.
 */
package app.schedule2

import com.alritor.crewtracksandroid.models.PhasesUser

internal class ListItemAccessor(
    private val items: List<PhasesUser?>
) : (Int) -> PhasesUser? {
    override fun invoke(index: Int): PhasesUser? {
        items[index]
        return null
    }
}
