// Compose internals (updateChangedFlags, ComposeUiNode, ComposerImpl) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.materials.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.selection.SelectableItem

/**
 * Captures the arguments of one itemList call on the target, so the call can be run again as a
 * two-argument composable.
 */
class SelectableItemListContent(
    private val target: SelectionPickers,
    private val items: List<SelectableItem>,
    private val selectable: Boolean,
    private val maxSelection: Int,
    private val noItemsMessage: String,
    private val onItemClick: Function1<Any?, Unit>,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The incoming changed value is ignored; the stored flags are reused with the lowest bit
        // forced on.
        target.itemList(items, selectable, maxSelection, noItemsMessage, onItemClick, enabled, modifier, composer, changedFlags or 1)
    }
}
