/*
 * Maps a list index to that row wrapped in an EmptyResultLambda.
 */
package app.jobs.ui

internal class JobItemLookupLambda(
    private val items: List<JobDetailsDataRow>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? = EmptyResultLambda(
        items[index]
    )
}
