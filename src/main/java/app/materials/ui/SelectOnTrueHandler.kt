package app.materials.ui

import androidx.compose.runtime.State
import app.selection.model.CrewMember

/**
 * Passes the latest member held in state, not the argument it is called with, and always reports
 * it as selected.
 */
class SelectOnTrueHandler(
    val onSelect: (CrewMember, Boolean) -> Unit,
    val state: State<CrewMember>
) : (CrewMember) -> Unit {

    override fun invoke(it: CrewMember) {
        val value = state.value
        onSelect(value, true)
    }
}
