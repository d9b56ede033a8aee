/*
 * Draws a titled item picker as a column body that is called with an explicit Composer. It wraps
 * the selection callback in a remembered lambda and hands it, the items and the multi-select flag
 * to SelectionPickers.itemList.
 */
package app.materials.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.screens.StringResources
import com.alritor.crewtracksandroid.R

class ItemListContent(
    private val onItemSelected: (Any) -> Unit,
    private val items: List<Any>,
    private val multiSelect: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the caller's flags leave the scope's state unknown, the composer is asked whether
        // the scope changed, and 4 or 2 is added to the flags.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = StringResources.getString(composer, R.string.select_item)

            // Remembered again whenever the selection callback changes
            composer.startReplaceGroup(-427246792)
            val selectionChanged = composer.changed(onItemSelected)
            var selectionHandler = composer.rememberedValue()
            // Composer.Empty means nothing is stored yet, so a handler is built on first
            // composition even though the callback reports no change.
            if (selectionChanged || selectionHandler === Composer.Empty) {
                selectionHandler = { selected: Any -> onItemSelected(selected) }
                composer.updateRememberedValue(selectionHandler)
            }
            composer.endReplaceGroup()

            // The weight modifier makes the list take the column's leftover height.
            SelectionPickers.itemList(
                items,
                multiSelect,
                R.string.no_items,
                title,
                selectionHandler as (Any) -> Unit,
                false,
                with(scope) { Modifier.weight(1f) },
                composer,
                12779528,
            )
        }
    }
}
