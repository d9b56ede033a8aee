package app.schedule2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider
import widgets.ScheduleUserRow

/**
 * Renders one row of the employee list; built fresh per item, so it holds no state across
 * recompositions.
 */
class JobItemContent(
	private val items: List<ScheduleUserDataRow>,
	private val allowSelection: Boolean,
	private val selectEnabled: Boolean,
	private val itemState: EmployeeListSelection?,
	private val onItemClick: (ScheduleUserDataRow) -> Unit,
)
{
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int)
	{
		// Throws if index is outside items; callers pass indices from items.size.
		val item = items[index]
		// the gesture handler outlives recompositions, so it reads the latest row through this state
		val currentItem = rememberUpdatedState(item)
		Column {
			val color = if(item.isSelected) ThemeColors.selectedRowBackground else ThemeColors.rowBackground
			// pointerInput keyed on the selection inputs restarts the gesture handler when they change;
			// long-press toggles selection only when selectEnabled, tap opens the row.
			val modifier = Modifier.background(color = color).fillMaxWidth().pointerInput(selectEnabled, itemState) {
				detectTapGestures(
					onLongPress = { if(selectEnabled) itemState?.toggle(index) },
					onTap = { onItemClick(currentItem.value) },
				)
			}
			// The row's own selection control toggles even when selectEnabled is false, unlike the
			// long-press path.
			ScheduleUserRow(item, true, modifier, allowSelection, { itemState?.toggle(index) })
			HorizontalDivider()
		}
	}
}
