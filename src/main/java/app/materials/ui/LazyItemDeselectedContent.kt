/*
 * Composes one row of a lazy selection list whose tap reports the row's item to content with
 * false. Each pass reads items at the index, stores it into a remembered state, and remembers a
 * SelectOnFalseHandler over that state, so the handler survives recomposition yet reads the newest
 * item.
 */
package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import compose.compose
import app.selection.SelectionItem
import app.theme.ThemeColors

class LazyItemDeselectedContent(
    val content: (SelectionItem<*>, Boolean) -> Unit,
    val items: List<Any?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, idx: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left the scope bits (0xe) unset, the scope is compared and 4 (changed)
        // or 2 (same) is recorded; idx uses 0x70 with 32 or 16.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(idx)) 32 else 16)
        }
        // Skips only when the masked flags equal 146, which is 2 (scope same) plus 16 (idx same)
        // plus 128 with bit 0 clear, and the composer may skip.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[idx] as SelectionItem<*>
            composer.startReplaceableGroup(-144716512)
            // rememberUpdatedState as compiled: one remembered state, updated to the current item.
            var held = composer.rememberedValue()
            if (held === Composer.Empty) {
                held = mutableStateOf(item)
                composer.updateRememberedValue(held)
            }
            @Suppress("UNCHECKED_CAST")
            val state = held as MutableState<SelectionItem<*>>
            state.value = item
            composer.startReplaceableGroup(1796450029)
            val inputsChanged = composer.changed(content) or composer.changed(state)
            var onSelect = composer.rememberedValue()
            if (inputsChanged || onSelect === Composer.Empty) {
                onSelect = SelectOnFalseHandler(content, state)
                composer.updateRememberedValue(onSelect)
            }
            composer.endReplaceableGroup()

            @Suppress("UNCHECKED_CAST")
            val onClick = onSelect as (SelectionItem<*>) -> Unit
            composer.compose { SelectionPickers.itemRow(item, onClick, false, ThemeColors.selectionTint, true) }
            composer.endReplaceableGroup()
        }
    }
}
