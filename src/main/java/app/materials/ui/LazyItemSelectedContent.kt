/*
 * Draws one lazy-list row whose tap hands the current item to content with true. The item at the
 * given index is copied into a state remembered once, and a SelectOnTrueHandler over that state is
 * remembered beside it, so the click callback stays stable while always passing the latest item.
 */
package app.materials.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import compose.compose
import app.selection.SelectionItem
import app.theme.ThemeColors

class LazyItemSelectedContent(
    val content: (SelectionItem<*>, Boolean) -> Unit,
    val items: List<Any?>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // Scope and index are compared only when the caller gave no flags for them; for example an
        // unchanged index records 16 and a changed one 32.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 = 2 + 16 + 128: scope and index both unchanged and bit 0 clear; only then, and if
        // skipping is allowed, is the body skipped.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index] as SelectionItem<*>
            composer.startReplaceableGroup(-145116319)
            // Holding the item in updated state lets the remembered handler read the newest item
            // without being rebuilt.
            // rememberUpdatedState as compiled: one remembered state, updated to the current item.
            var held = composer.rememberedValue()
            if (held === Composer.Empty) {
                held = mutableStateOf(item)
                composer.updateRememberedValue(held)
            }
            @Suppress("UNCHECKED_CAST")
            val state = held as MutableState<SelectionItem<*>>
            state.value = item
            composer.startReplaceableGroup(1796437132)
            // state is remembered once, so in practice a new content is what rebuilds the handler.
            val inputsChanged = composer.changed(content) or composer.changed(state)
            var onSelect = composer.rememberedValue()
            if (inputsChanged || onSelect === Composer.Empty) {
                onSelect = SelectOnTrueHandler(content, state)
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
