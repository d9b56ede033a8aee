/*
 * Function that ignores its argument and returns null every time.
 */
package app.geofence

internal object NullLambda2 : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
