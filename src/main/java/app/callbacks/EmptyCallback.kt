/*
 * Function object whose invoke always returns null, usable as a no-op callback.
 */
package app.callbacks

object EmptyCallback : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
