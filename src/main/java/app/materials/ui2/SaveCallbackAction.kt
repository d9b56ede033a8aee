/*
 * Confirm action that hands the name and code text to onSave, as typed and without trimming, in a
 * CreateMaterialTypeInput.
 */
package app.materials.ui2

import androidx.compose.runtime.MutableState

class SaveCallbackAction(
    private val onSave: (CreateMaterialTypeInput) -> Unit,
    private val nameState: MutableState<String>,
    private val codeState: MutableState<String>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        onSave(CreateMaterialTypeInput(nameState.value, codeState.value))
    }
}
