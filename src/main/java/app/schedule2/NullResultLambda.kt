/*
 * A one-argument function that ignores its input and returns null.
 */
package app.schedule2

internal object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
