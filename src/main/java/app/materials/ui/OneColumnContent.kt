/*
 * Composes a titled, weighted item list inside a Column, sending each pick to onSelect. The
 * forwarding lambda is remembered and replaced only when onSelect changes, and the list gets
 * weight 1f so it fills the space the column's other children leave.
 */
package app.materials.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.selection.SelectionItem
import compose.compose
import app.ui.screens.StringResources

class OneColumnContent(
    val onSelect: (Any?) -> Unit,
    val items: List<Any?>,
    val multiSelect: Boolean
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(columnScope: ColumnScope, composer: Composer, flags: Int) {
        var dirty = flags
        // Only the scope is compared: 4 if it changed, 2 if not.
        if ((flags and 0xe) == 0) {
            dirty = flags or (if (composer.changed(columnScope)) 4 else 2)
        }
        // 18 is 2 (scope same) plus 16, with bit 0 clear; only then may the body be skipped.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = StringResources.get(composer, 2131952368)
            composer.startReplaceableGroup(-321468711)
            val selectChanged = composer.changed(onSelect)
            var callback = composer.rememberedValue()
            if (selectChanged || callback === Composer.Empty) {
                callback = { picked: Any? -> onSelect(picked) }
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceableGroup()
            val modifier = with(columnScope) { Modifier.weight(1f) }

            @Suppress("UNCHECKED_CAST")
            val onPick = callback as (Any?) -> Unit
            @Suppress("UNCHECKED_CAST")
            val options = items as List<SelectionItem<*>>
            composer.compose { SelectionPickers.itemList(options, multiSelect, 2131951902, title, onPick, false, modifier) }
        }
    }
}
