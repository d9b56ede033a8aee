/*
 * A blank or whitespace-only code returns at once and leaves both flags untouched. Any other code
 * runs the Realm duplicate query on the IO dispatcher.
 */
package app.materials.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ValidateCodeCoroutine(
    private val codeState: MutableState<String>,
    private val checkingState: MutableState<Boolean>,
    private val duplicateState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (codeState.value.isBlank()) {
            return
        }

        // This call suspends until the check finishes, so both flags are already set when it
        // returns.
        withContext(Dispatchers.IO, DuplicateCodeCheckCoroutine(checkingState, codeState, duplicateState))
    }
}
