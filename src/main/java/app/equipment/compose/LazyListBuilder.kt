/*
 * Fills a lazy list with one item per schedule row, then an optional add row and divider. When
 * kind is 0, the rows and view model are treated as equipment data. Any other value treats them as
 * materials data.
 */
package app.equipment.compose

import app.materials.ui2.MaterialsScheduleDataRow

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.materials.ui2.MaterialAmountsListItem
import app.materials.ui2.MaterialsListDivider
import app.materials.ui2.MaterialsListItemContent
import app.materials.ui2.MaterialAmountsViewModel
import app.ui.compose2.ListDetailViewModel

class LazyListBuilder(
    private val schedules: List<*>,
    private val editable: Boolean,
    private val includeNone: Boolean,
    private val disabled: Boolean,
    private val viewModel: ListDetailViewModel<*>?,
    private val onSchedule: (Any?) -> Unit,
    private val onAdd: () -> Unit,
    private val kind : Int
) :
        Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            val schedules = schedules
            val onSchedule = onSchedule
            val onAdd = onAdd
            // kind picks which of the two list implementations is built
            when (kind) {
                0 -> {
                    // A non-null view model of another type throws ClassCastException here; null
                    // passes through as null.
                    val equipmentViewModel = viewModel as EquipmentScheduleViewModel?
                    @Suppress("UNCHECKED_CAST")
                    val rows = schedules as List<EquipmentItem>
                    items(rows.size) { index ->
                        EquipmentListItemContent(
                            rows, disabled, equipmentViewModel, editable, includeNone, { i -> onSchedule(rows[i]) }, index
                        )
                    }
                    // Example: editable = true, includeNone = false and disabled = true give the
                    // add row but no divider, because the divider also needs disabled to be false.
                    if (editable && !includeNone) {
                        item {
                            AddEquipmentItem(onAdd, disabled)
                        }
                    }
                    if (editable && !includeNone && !disabled) {
                        item { AddListDivider() }
                    }
                }
                else -> {
                    val materialsViewModel = viewModel as MaterialAmountsViewModel?
                    @Suppress("UNCHECKED_CAST")
                    val rows = schedules as List<MaterialsScheduleDataRow>
                    items(rows.size) { index ->
                        MaterialsListItemContent(
                            rows, disabled, materialsViewModel, includeNone, editable, { i -> onSchedule(rows[i]) }, index
                        )
                    }
                    // This is the same rule as in the equipment branch, written as a nested check:
                    // the divider is emitted only inside the add-row condition, and only when not
                    // disabled.
                    if (editable && !includeNone) {
                        item {
                            MaterialAmountsListItem(onAdd, disabled)
                        }
                        if (!disabled) {
                            item { MaterialsListDivider() }
                        }
                    }
                }
            }
        }
    }
}
