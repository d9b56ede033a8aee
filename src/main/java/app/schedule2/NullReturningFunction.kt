/*
 * A single-argument function that ignores its input and always returns null.
 */
package app.schedule2

import kotlin.jvm.internal.Lambda

object NullReturningFunction : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(ignoredElement: Any?): Any? {
        return null
    }
}
