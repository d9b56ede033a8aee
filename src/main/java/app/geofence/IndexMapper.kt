/*
 * Reads items[index], throwing when out of range, yet always returns null.
 */
package app.geofence

internal class IndexMapper(private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = NullLambda2.invoke(items[index])
}
