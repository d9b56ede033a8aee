// Compose internals (updateChangedFlags, ComposeUiNode, ComposerImpl) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.materials.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.clocking.ItemSelectLambda
import app.clocking.DismissLambda
import app.ui2.SelectionDialogPanel
import app.ui2.SelectionPanel

/**
 * Captures a picker's arguments so the picker can be called again as a composable with the same
 * inputs; kind chooses which picker runs.
 */
class ComposeBlockWrapper(
    val items: List<*>,
    val multiSelect: Boolean,
    val onClose: () -> Unit,
    val onSelect: (Any?) -> Unit,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * Takes the arguments in showCrewPicker's order and fixes kind to 0, the crew picker.
     */
    constructor(
        items: List<*>,
        onClose: () -> Unit,
        onSelect: (Any?) -> Unit,
        multiSelect: Boolean,
        flags: Int
    ) : this(items, multiSelect, onClose, onSelect, flags, 0)

    // Re-runs the picker chosen by kind with the captured arguments.
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // flags or 1 sets bit 0, marking the call as forced, so the callee recomposes
                // instead of skipping.
                CrewPickerSection.showCrewPicker(items, onClose, onSelect, multiSelect, composer, updateChangedFlags(flags or 1))
            }

            1 -> {
                val updatedFlags = updateChangedFlags(flags or 1)
                // The panel branches cast onClose and onSelect to the clocking lambda types; a
                // callback of another class makes the cast throw ClassCastException.
                SelectionPanel.Content(
                    items,
                    multiSelect,
                    onClose as ItemSelectLambda,
                    onSelect as DismissLambda,
                    composer,
                    updatedFlags
                )
            }

            else -> {
                val updatedFlags = updateChangedFlags(flags or 1)
                SelectionDialogPanel.Content(
                    items,
                    multiSelect,
                    onClose as ItemSelectLambda,
                    onSelect as DismissLambda,
                    composer,
                    updatedFlags
                )
            }
        }
    }
}
