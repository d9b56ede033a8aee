/*
 * Renders a selectable schedule list with add and remove actions, picking the equipment or
 * materials version by kind. The view model and schedules are cast to that branch's types on each
 * call. A mismatched kind therefore fails there, not when the object is built.
 */
@file:Suppress("UNCHECKED_CAST")

package app.equipment.compose

import androidx.compose.runtime.Composer
import compose.compose
import app.materials.ui2.MaterialAmountsViewModel
import app.ui.compose2.ListDetailViewModel
import app.ui2.SelectableItemsSection
import app.ui2.renderSelectionList

class SelectableListContent(
    private val viewModel: ListDetailViewModel<*>,
    private val schedules: List<*>,
    private val editable: Boolean,
    private val includeNone: Boolean,
    private val disabled: Boolean,
    private val enabled: Boolean,
    private val onSchedule: (Any?) -> Unit,
    private val onAdd: () -> Unit,
    private val onRemove: () -> Unit,
    private val changed : Int,
    private val kind: Int
) :
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val composer = composer
        val schedules = schedules
        val onSchedule = onSchedule
        val onAdd = onAdd
        val onRemove = onRemove
        val changed = changed or 0x01
        // kind picks which of the two list implementations is rendered
        when (kind) {
            // The equipment branch wraps onSchedule so it gets rows[index] rather than an index.
            // The materials branch passes onSchedule through unchanged.
            0 -> composer.compose {
                val rows = schedules as List<EquipmentItem>
                renderSelectionList(
                    viewModel as EquipmentScheduleViewModel,
                    rows, editable, includeNone, disabled, enabled, { index -> onSchedule(rows[index]) }, onAdd, onRemove,
                )
            }
            else -> composer.compose {
                SelectableItemsSection(
                    viewModel as MaterialAmountsViewModel,
                    schedules as List<app.materials.ui2.MaterialsScheduleDataRow>, editable, includeNone, disabled, enabled, onSchedule, onAdd, onRemove,
                )
            }
        }
    }
}
