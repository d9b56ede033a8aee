/*
 * Renders the grouped material list inside a column so that it fills the remaining height. The
 * list is given the drawer_machines resource, a localized title, a close handler that does
 * nothing, and a click handler that forwards the item to onSelection. Both handlers are kept in
 * the composer's remembered slots, so recompositions reuse them.
 */
package app.materials.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.selection.SelectableItem
import app.ui.screens.StringResources
import com.alritor.crewtracksandroid.R

class OneColumnLayoutContent(
    private val materialsByType: Map<SelectableItem, List<SelectableItem>>,
    private val allowMultiple: Boolean,
    private val onSelection: Function1<Any?, Unit>
) : Function3<ColumnScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // When the low changed bits carry nothing about the scope, the composer is asked whether
        // the scope changed, and 4 or 2 is recorded.
        val flags = if (changed and 14 == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // The body is skipped only when the masked flags equal 18 and the composer is skipping.
        if (flags and 91 != 18 || !composer.skipping) {
            val target = SelectionPickers.instance
            val title = StringResources.get(composer, R.string.material_selection_title)
            composer.startReplaceableGroup(-1929743398)
            var onClose = composer.rememberedValue()
            // The close handler ignores its argument and captures nothing, so it is created on the
            // first composition and reused after that.
            if (onClose == Composer.Empty) {
                onClose = { _: Any? -> }
                composer.updateRememberedValue(onClose)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(-1929742662)
            val selection = onSelection
            val selectionChanged = composer.changed(selection)
            var onClick = composer.rememberedValue()
            // The click handler is rebuilt only when onSelection differs from the last composition
            // or nothing has been stored yet, so clicks reach the current callback.
            if (selectionChanged || onClick == Composer.Empty) {
                onClick = { item: Any? -> selection(item) }
                composer.updateRememberedValue(onClick)
            }
            composer.endReplaceableGroup()
            // weight(1f) lets the list take the space that is left over in the column.
            val modifier = with(scope) { Modifier.weight(1.0f) }
            target.groupedItemList(materialsByType, allowMultiple, R.string.drawer_machines, title, onClose as Function1<Any?, Unit>, onClick as Function1<Any?, Unit>, modifier, false, false, composer, 805330952)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
