/*
 * Indexes jobs, which throws when out of range, then returns NullLambda3's null.
 */
package app.geofence

class JobItemSelector(
    val jobs: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        val item = jobs[index]
        return NullLambda3.invoke(item)
    }
}
