/*
 * Captures the arguments of one JobItemSelectionDialogLayout call and replays them whenever
 * Compose invokes it as a (Composer, Int) function.
 */
package app.materials.ui

import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.unit.Dp
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import app.selection.SelectionItem

// Recomposes JobItemSelectionDialogLayout with the arguments of its last composition.
internal class DialogContentLambda(
    private val width: Dp,
    private val jobs: Map<SelectionItem<Unit>, ScheduleRow>?,
    private val enableAdd: Boolean,
    private val onCloseWithoutSelection: () -> Unit,
    private val onSelection: (Job, Phase) -> Unit,
    private val addEnabled: Boolean,
    private val onAddClicked: () -> Unit,
    private val selectedItem: SelectionItem<Unit>?,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed value is not consulted; each invocation renders through composer.compose with
     * the stored fields.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composer.compose {
            // Unlike the call in JobItemPicker, this one also passes selectedItem as the final
            // argument.
            JobItemSelectionDialogLayout(width, jobs, enableAdd, onCloseWithoutSelection, onSelection, addEnabled, onAddClicked, selectedItem)
        }
    }
}
