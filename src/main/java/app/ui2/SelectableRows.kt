package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.equipment.compose.AddEquipmentItem
import app.equipment.compose.EquipmentItem
import app.equipment.compose.EquipmentListItemContent
import app.equipment.compose.EquipmentScheduleViewModel
import app.ui.compose4.ConfirmButton
import com.alritor.crewtracksandroid.R

/** One equipment row of the selection list; a tap calls onClick. */
@Composable
fun LazyItemScope.ListItemRow(
    viewModel: EquipmentScheduleViewModel?,
    item: EquipmentItem,
    highlight: Boolean,
    hideEdit: Boolean,
    showSearch: Boolean,
    onClick: () -> Unit,
) = EquipmentListItemContent(listOf(item), showSearch, viewModel, highlight, hideEdit, { onClick() }, 0)

/** The add row closing the selection list. */
@Composable
fun AddItemRow(onAdd: () -> Unit) = AddEquipmentItem(onAdd, false)

/** The red remove button under a list whose rows are picked. */
@Composable
fun DeleteButton(onDelete: () -> Unit, enabled: Boolean) =
    ConfirmButton(onDelete, Modifier.padding(8.dp), stringResource(R.string.remove), color = ButtonColor.Red, enabled = enabled)
