/*
 * Writes a fixed value into a shared mutable state when invoked, with kind choosing it: true for
 * 2, 3 and 5, null for 4, a flip for 9, and false for all others.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState

class StateResetAction(private val stateDelegate: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> { stateDelegate.value = false }
            2 -> { stateDelegate.value = true }
            3 -> { stateDelegate.value = true }
            4 -> { stateDelegate.value = null }
            5 -> { stateDelegate.value = true }
            6 -> { stateDelegate.value = false }
            7 -> { stateDelegate.value = false }
            8 -> { stateDelegate.value = false }
            // The state must already hold a non-null Boolean, or the cast throws.
            9 -> stateDelegate.value = !(stateDelegate.value as Boolean)
            10 -> { stateDelegate.value = false }
            else -> { stateDelegate.value = false }
        }
    }
}
