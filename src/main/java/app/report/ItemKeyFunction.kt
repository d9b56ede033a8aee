/*
 * Turns a list index into a key for that job, and that key is always null.
 */
package app.report

class ItemKeyFunction(
    private val items: List<JobListItem>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val jobListItem = items[p1]
        return NullItemKeyFunction.invoke(jobListItem)
    }
}
