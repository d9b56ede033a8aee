/*
 * Ignores the clicked argument, reading the latest item from state and reporting it to onSelect
 * with true.
 */
package app.materials.ui

import androidx.compose.runtime.State
import app.selection.SelectionItem

class SelectOnTrueHandler(
    val onSelect: (SelectionItem<*>, Boolean) -> Unit,
    val state: State<SelectionItem<*>>
) : (SelectionItem<*>) -> Unit {

    override fun invoke(it: SelectionItem<*>) {
        val value = state.value
        onSelect(value, true)
    }
}
