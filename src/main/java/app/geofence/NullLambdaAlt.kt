/*
 * Same as NullLambda2: discards any argument and always returns null.
 */
package app.geofence

internal object NullLambdaAlt : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
