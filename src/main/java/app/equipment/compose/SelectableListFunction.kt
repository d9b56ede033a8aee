/*
 * Renders the schedule list items with an add action and a modifier from the caller, picking the
 * equipment or materials version by kind. The view model and schedules are cast to that branch's
 * types on each call. A view model of the other kind throws ClassCastException at that point.
 */
@file:Suppress("UNCHECKED_CAST")

package app.equipment.compose

import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.ui.Modifier
import app.materials.ui2.MaterialAmountsViewModel
import app.ui.compose2.ListDetailViewModel
import app.ui2.SelectableItemList
import app.ui2.renderListItems

class SelectableListFunction(
    private val viewModel: ListDetailViewModel<*>,
    private val schedules: List<*>,
    private val editable: Boolean,
    private val includeNone: Boolean,
    private val disabled: Boolean,
    private val onSchedule: (Any?) -> Unit,
    private val onAdd: () -> Unit,
    private val modifier: Modifier,
    private val changed : Int,
    private val kind: Int
) :
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        val composer = composer
        val schedules = schedules
        val onSchedule = onSchedule
        val onAdd = onAdd
        val modifier = modifier
        val flags = changed or 0x01
        // kind picks which of the two list implementations is rendered
        when (kind) {
            // For equipment rows, the index callback becomes a row lookup, so onSchedule gets
            // rows[index] and not the index.
            0 -> composer.compose {
                val rows = schedules as List<EquipmentItem>
                renderListItems(
                    viewModel as EquipmentScheduleViewModel,
                    rows, editable, includeNone, disabled, { index -> onSchedule(rows[index]) }, onAdd, modifier,
                )
            }
            else -> composer.compose {
                // Materials rows get onSchedule unchanged, so whatever that list calls it with is
                // forwarded as is.
                SelectableItemList(
                    viewModel as MaterialAmountsViewModel,
                    schedules as List<app.materials.ui2.MaterialsScheduleDataRow>, editable, includeNone, disabled, onSchedule, onAdd, modifier,
                )
            }
        }
    }
}
