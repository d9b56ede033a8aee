/*
 * Click handler that ignores its argument and passes the item currently held in state to onSelect
 * with false.
 */
package app.materials.ui

import androidx.compose.runtime.State
import app.selection.SelectionItem

class SelectOnFalseHandler(
    val onSelect: (SelectionItem<*>, Boolean) -> Unit,
    val state: State<SelectionItem<*>>
) : (SelectionItem<*>) -> Unit {

    override fun invoke(it: SelectionItem<*>) {
        val value = state.value
        onSelect(value, false)
    }
}
