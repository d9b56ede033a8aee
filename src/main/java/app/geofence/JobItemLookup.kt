/*
 * Maps a list index to its job row's content type.
 */
package app.geofence

internal class JobItemLookup(private val items: List<JobItemDataRow>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = JobItemContentType.INSTANCE(items[index])
}
