/*
 * Builds the list pane by passing the current values of the shared state holders into
 * SelectableItemsSection, so each recomposition reads fresh rows and flags. It also supplies a
 * per-row callback through DismissLambda and, as menu callbacks, MaterialsMenuAction cases 1 and
 * 2, which open the materials dialog and call removeMaterial.
 */
package app.materials.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.clocking.DismissLambda
import app.ui.compose2.ListDetailScope
import app.ui2.SelectableItemsSection
import com.alritor.crewtracksandroid.ui.materials.MaterialsFragment
import compose.compose

class MaterialsListDetailContent(
    private val fragment: MaterialsFragment,
    private val rowsState: MutableState<List<MaterialsScheduleDataRow>>,
    private val lockedState: MutableState<Boolean>,
    private val dynamicMaterialsState: MutableState<Boolean>,
    private val multiselectState: MutableState<Boolean>,
    private val nonePickedState: MutableState<Boolean>,
) : Function3<ListDetailScope, Composer, Int, Unit> {
    /**
     * The suppression covers the cast of DismissLambda to a row callback, which is not checked at
     * runtime, so a mismatch would fail only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ListDetailScope, c: Composer, rev: Int) = c.compose {
        SelectableItemsSection(
            fragment.model,
            rowsState.value,
            multiselectState.value,
            dynamicMaterialsState.value,
            lockedState.value,
            !nonePickedState.value,
            DismissLambda(fragment, 26) as (MaterialsScheduleDataRow) -> Unit,
            MaterialsMenuAction(fragment, 1),
            MaterialsMenuAction(fragment, 2),
        )
    }
}
