package app.materials.ui

import androidx.compose.runtime.State
import app.selection.model.CrewMember

/**
 * Same as the selected handler but always reports false, used for rows that deselect.
 */
class SelectOnFalseHandler(
    val onSelect: (CrewMember, Boolean) -> Unit,
    val state: State<CrewMember>
) : (CrewMember) -> Unit {

    override fun invoke(it: CrewMember) {
        val value = state.value
        onSelect(value, false)
    }
}
