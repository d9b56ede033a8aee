/*
 * A shared one-argument function that ignores its argument and returns null.
 */
package app.geofence

object NullLambda3 : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
