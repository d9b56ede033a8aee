// Compose internals (updateChangedFlags, ComposeUiNode, ComposerImpl) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.materials.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import compose.compose

/**
 * Captures the range, header flag, confirm and close callbacks and list content for one
 * selectionDialog call on the target, so the call can be handed around and run later as a
 * two-argument composable lambda.
 */
class DialogLayoutContent(
    private val target: SelectionPickers,
    private val startIndex: Int,
    private val endIndex: Int,
    private val showHeader: Boolean,
    private val onConfirm: Function0<Unit>,
    private val onCloseWithoutSelection: Function0<Unit>,
    private val listContent: Function3<ColumnScope, Composer, Int, Unit>,
    private val changedFlags: Int,
    private val changedFlags1: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed value is not read, so each invocation issues the full selectionDialog
     * call again.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composer.compose {
            // The list content receives the ColumnScope that the dialog's content block supplies,
            // the current composer, and zero changed flags.
            target.selectionDialog(startIndex, endIndex, showHeader, onConfirm, onCloseWithoutSelection) { listContent(this, currentComposer, 0) }
        }
    }
}
