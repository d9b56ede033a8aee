/*
 * A function that ignores its argument and returns null for every input.
 */
package app.jobs.ui

internal object NullLookup : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
