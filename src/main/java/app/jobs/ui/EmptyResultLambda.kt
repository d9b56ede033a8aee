/*
 * A one-argument function that ignores its input and always returns null.
 */
package app.jobs.ui

import kotlin.jvm.internal.Lambda

internal object EmptyResultLambda : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
