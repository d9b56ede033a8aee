/*
 * A zero-argument save callback that reads name, code and unit only when called. It then passes
 * them to onSave as one CreateMaterialInput.
 */
package app.materials.ui2

import androidx.compose.runtime.MutableState

class SaveAction(
    private val name: MutableState<String>,
    private val code: MutableState<String>,
    private val unit: MutableState<String>,
    private val onSave: (CreateMaterialInput) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onSave(
            CreateMaterialInput(
                name.value,
                code.value,
                unit.value
            )
        )
    }

}
