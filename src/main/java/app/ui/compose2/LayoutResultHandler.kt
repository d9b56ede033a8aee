/*
 * Turns a callback plus a mutable state into a one-argument lambda; the constructor's argument
 * order alone decides which of two behaviours it gets.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState

class LayoutResultHandler private constructor(
    private val kind: Int,
    private val callback: (Any?) -> Any?,
    private val state: MutableState<Any?>
) : (Any?) -> Any? {

    constructor(callback: (Any?) -> Any?, state: MutableState<Any?>) : this(1, callback, state)

    constructor(state: MutableState<Any?>, callback: (Any?) -> Any?) : this(0, callback, state)

    override fun invoke(p0: Any?): Any? {
        return if (kind == 0) {
            // The state already holds p0 when the callback runs.
            state.value = p0
            callback.invoke(p0)
            Unit
        } else {
            // Input and callback result must both be Strings, or the casts throw.
            state.value = callback.invoke(p0 as String) as String
            Unit
        }
    }
}
