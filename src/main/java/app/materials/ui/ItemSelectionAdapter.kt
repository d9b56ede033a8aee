package app.materials.ui

import app.selection.SelectionItem

/**
 * Adapts a two-argument item callback: kinds 0 and 1 unwrap the item's value, any other kind
 * forwards the whole Result.
 */
class ItemSelectionAdapter(
    private val onItemSelected: Function2<Any?, Boolean, Unit>,
    private val kind: Int
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // Casts throw if the list passes something else, so kind must match the caller's
                // item type.
                val item = p1 as SelectionItem<*>
                val isSelected = p2 as Boolean
                onItemSelected.invoke(item.value, isSelected)
            }
            1 -> {
                val item = p1 as SelectionItem<*>
                val isSelected = p2 as Boolean
                onItemSelected.invoke(item.value, isSelected)
            }
            else -> {
                val r = p1 as Result<*>
                val isSelected = p2 as Boolean
                onItemSelected.invoke(r, isSelected)
            }
        }
    }
}
