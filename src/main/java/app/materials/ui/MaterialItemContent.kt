// Compose internals (updateChangedFlags, ComposeUiNode, ComposerImpl) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.materials.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.selection.SelectableItem

/**
 * Restart lambda that re-invokes itemRow with the arguments it captured on the first composition.
 */
class MaterialItemContent(
    private val target: SelectionPickers,
    private val item: SelectableItem,
    private val onClick: Function1<Any?, Unit>,
    private val selected: Boolean,
    private val timestamp: Long,
    private val enabledFlag: Boolean,
    private val changedFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 marks the parameters as changed so the restarted row always recomposes.
        target.itemRow(item, onClick, selected, timestamp, enabledFlag, composer, updateChangedFlags(changedFlags or 1))
    }
}
