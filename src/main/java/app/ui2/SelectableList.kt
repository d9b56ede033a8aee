package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.equipment.compose.EquipmentScheduleViewModel
import app.multiselect.MultiselectHeaderViewModel
import app.multiselect.PreviewMultiselectHeaderViewModel
import app.equipment.compose.EquipmentItem
import app.ui.compose2.ListDetailViewModel
import app.ui.header.ListHeader
import app.theme.ButtonLabels

@Composable
fun renderListItems(
    viewModel: EquipmentScheduleViewModel?,
    data: List<EquipmentItem>,
    highlight: Boolean,
    hideEdit: Boolean,
    showSearch: Boolean,
    onSelect: (Int) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier,
) {
    LazyColumn(modifier = modifier) {
        // The add row follows the data rows, so selected indices run from zero to data.size minus
        // one and never reach it.
        itemsIndexed(data) { index, item ->
            ListItemRow(viewModel, item, highlight, hideEdit, showSearch) { onSelect(index) }
        }
        item { AddItemRow(onSearch) }
    }
}

/*
 * Function: renderSelectionList
 *
 * Description:
 * Shows a header whose texts depend on the current state, the list of items below it and
 * an animated delete action at the bottom.
 *
 * Parameters:
 *
 * @param viewModel Nullable EquipmentScheduleViewModel
 *    Source for the header; a default one is used when it is null.
 * @param data List of strings
 *    Represents the items in the selectable list.
 * @param onSelect Callback function
 *    Invoked when an item is selected, passing the index of the selected item.
 * @param onAdd Callback function
 *    Invoked when the user wants to add a new item to the list.
 * @param onDelete Callback function
 *    Handed to the delete action.
 */

@Composable
fun renderSelectionList(
    viewModel: EquipmentScheduleViewModel?,
    data: List<EquipmentItem>,
    isFiltered: Boolean,
    hasData: Boolean,
    inSelectionMode: Boolean,
    selected: Boolean,
    onSelect: (Int) -> Unit,
    onAdd: () -> Unit,
    onDelete: () -> Unit,
    ) {
    EmptyPlaceholder()
    Column {
        var VM: MultiselectHeaderViewModel = viewModel ?: PreviewMultiselectHeaderViewModel()
        // The header is filled only with data present, outside selection mode and with a non-empty
        // list; a hasData flag with an empty list still leaves it unfilled.
        val fill = hasData && !inSelectionMode && data.isNotEmpty()
        // Selection mode is checked first, so its texts win even when hasData is false.
        val default_text = when {
            inSelectionMode -> ButtonLabels(stringResource(2131953242), stringResource(2131952986))
            !hasData -> ButtonLabels(stringResource(2131953150), stringResource(2131952217))
            else -> ButtonLabels(stringResource(2131952224), stringResource(2131952223))
        }

        ListHeader(VM, fill, mainText = default_text)

        // The weight makes the list take the column's leftover height, keeping the delete action
        // visible below it.
        val _version: Modifier = Modifier.weight(1f)
        // Arguments are positional: isFiltered becomes highlight, hasData becomes hideEdit,
        // inSelectionMode becomes showSearch, and onAdd becomes the add row's onSearch.
        renderListItems(viewModel, data, isFiltered, hasData, inSelectionMode, onSelect, onAdd, _version)

        // Shown only with data outside selection mode, and clickable only while isFiltered is
        // true.
        AnimatedButtons(
            show = hasData && !inSelectionMode,
            enabled = isFiltered
        ) {
            DeleteButton(onDelete, selected)
        }
    }
}
