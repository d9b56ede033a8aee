package app.equipment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.theme.ThemeColors
import app.ui.compose4.ButtonWithStringRes
import app.ui2.ItemCard
import com.alritor.crewtracksandroid.R

/**
 * One equipment of the schedule in the equipment list: a tap opens it (or toggles it while rows are
 * picked), a long press starts picking when the list allows it.
 */
@Composable
fun LazyItemScope.EquipmentListItemContent(
    items: List<EquipmentItem>,
    multiselectMode: Boolean,
    viewModel: EquipmentScheduleViewModel?,
    listIsCollapsed: Boolean,
    enableMultiselectMode: Boolean,
    onOpen: (index: Int) -> Unit,
    index: Int
) {
    val item = items[index]
    val currentItem = rememberUpdatedState(item)
    Column {
        val modifier = Modifier.background(if (item.isSelected) ThemeColors.Selected else ThemeColors.Unselected)
            .pointerInput(item) {
                detectTapGestures(
                    onLongPress = LongPressHandler(viewModel, enableMultiselectMode, false, currentItem.value.multiselectId),
                    onTap = PressHandler(viewModel, currentItem.value.multiselectId, { onOpen(index) }, currentItem),
                )
            }
        ItemCard(item, multiselectMode && !listIsCollapsed, modifier)
        HorizontalDivider()
    }
}

/** The add-equipment row at the end of an editable list. */
@Composable
fun AddEquipmentItem(onAdd: () -> Unit, disabled: Boolean) {
    ButtonWithStringRes(
        onAdd, Modifier.fillMaxWidth().padding(24.dp), R.string.equipment_title___equipment_multiselect_dialog,
        color = ButtonColor.Green, enabled = !disabled,
    )
}

/** The divider closing an editable list. */
@Composable
fun AddListDivider() = HorizontalDivider()
