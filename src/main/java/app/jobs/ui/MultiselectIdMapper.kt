/*
 * Maps a list index to that row's multiselectId, boxed. An out-of-range index throws.
 */
package app.jobs.ui

internal class MultiselectIdMapper(
    private val items: List<JobDataRow>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]

        return MultiselectIdProperty.invoke(item)
    }
}
