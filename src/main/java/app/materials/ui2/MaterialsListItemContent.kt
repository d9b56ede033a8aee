/*
 * Draws one row of the materials list for items[index], with its background chosen by selection,
 * tap and long-press handling, and a divider below. A long press toggles the row's multiselectId
 * in the view model while multiselect is enabled. A tap hands the index to
 * setScheduleFilterToIndex unless the list is collapsed. The gesture lambdas outlive a single
 * composition, so they read every changing value through updated state.
 */
package app.materials.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.theme.ThemeColors
import app.ui2.MaterialItemRow
import androidx.compose.material3.HorizontalDivider

@Composable
fun LazyItemScope.MaterialsListItemContent(
    items: List<MaterialsScheduleDataRow>,
    multiselectMode: Boolean,
    viewModel: MaterialAmountsViewModel?,
    listIsCollapsed: Boolean,
    enableMultiselectMode: Boolean,
    setScheduleFilterToIndex: (index: Int) ->  Unit,
    index: Int
) {
    // index must be a valid position in items, or this read throws.
    val item = items[index]
    val currentItem = rememberUpdatedState(item)
    val currentIndex = rememberUpdatedState(index)
    val currentListIsCollapsed = rememberUpdatedState(listIsCollapsed)
    val currentEnableMultiselectMode = rememberUpdatedState(enableMultiselectMode)

    Column {
        // For example, a row with isSelected true gets ThemeColors.Selected, and every other row
        // gets ThemeColors.Unselected.
        val modifier = Modifier.background(if (item.isSelected) ThemeColors.Selected else ThemeColors.Unselected)

        // Keyed on item, so the gesture detector restarts when the row changes; index and the flags
        // are read through updated state, so handlers always see the latest values.
        val gestureModifier = modifier.pointerInput(item) {
            // The long press checks enableMultiselectMode, not multiselectMode; multiselectMode
            // only goes to MaterialItemRow.
            detectTapGestures(
                onLongPress = {
                    if (currentEnableMultiselectMode.value) {
                        // With a null viewModel the long press does nothing.
                        viewModel?.toggleSelection(currentItem.value.multiselectId)
                    }
                },
                onTap = {
                    if (!currentListIsCollapsed.value) {
                        setScheduleFilterToIndex(currentIndex.value)
                    }
                }
            )
        }

        // The row's own click reports the list index.
        MaterialItemRow(item, true, gestureModifier, multiselectMode) {
            // This lambda captures index directly, so it uses the value from the most recent
            // composition of this row.
            setScheduleFilterToIndex(index)
        }

        HorizontalDivider()
    }
}
