/*
 * Lays out a bold two-column header over a LazyColumn of schedules, with column weights chosen
 * from the available width, and scrolls the list to the selected IndexPath when the selection
 * changes. The same weights go to ScheduleLazyColumnBuilder, so the rows line up under the header.
 * The list state and the last scrolled-to selection are remembered across recompositions, and only
 * a change of selectedItem starts a scroll.
 */
package app.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

/**
 * Header row and scrollable schedule list; scrolls to the selected item when it changes.
 */
class ScheduleListLayout(
    private val selectedItem: IndexPath?,
    private val items: List<Schedule2>,
    private val enabled: Boolean,
    private val callbacks: ScheduleFormState,
    private val fragment: ScheduleListFragment
) {
    @Composable
    operator fun BoxWithConstraintsScope.invoke() {
        val maxWidth = this.maxWidth.value
        // Below 750 dp the name column gets a third of the width, otherwise a quarter; for
        // example, maxWidth 600 gives weights 0.33f and 0.67f, and 900 gives 0.25f and 0.75f.
        val nameWeight = if (maxWidth < 750) 0.33f else 0.25f
        val dayWeight = 1.0f - nameWeight

        // Holds the selection last scrolled to; it starts as null, so the first non-null selection
        // scrolls.
        val lastSelected = remember { mutableStateOf<IndexPath?>(null) }
        val listState = rememberLazyListState()

        Column {
            Row(
                modifier = Modifier
                    .background(color = ThemeColors.headerColor)
            ) {
                Text(
                    text = stringResource(R.string.schedule_time_range),
                    modifier = Modifier
                        .weight(nameWeight)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = stringResource(R.string.schedule_choose_days),
                    modifier = Modifier
                        .weight(dayWeight)
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    fontWeight = FontWeight.Bold
                )
            }
            HorizontalDivider(color = ThemeColors.dividerColor)

            val currentSelected = selectedItem
            // Read during composition, so the effect compares against the value captured when it
            // was launched.
            val previousSelected = lastSelected.value
            // IndexPath compared with equals; a selection equal to the previous one does not
            // scroll again.
            // Keyed on the selection so a later change cancels and restarts the scroll.
            LaunchedEffect(currentSelected) {
                if (currentSelected != previousSelected) {
                    lastSelected.value = currentSelected
                    val target = currentSelected
                    if (target != null) {
                        // Uses only the path's item field as the list index; scrollToItem jumps
                        // there without animating.
                        listState.scrollToItem(target.item)
                    }
                }
            }

            // Weight 1 lets the list take the height left below the header and divider.
            LazyColumn(
                modifier = Modifier.weight(1.0f),
                state = listState,
                content = ScheduleLazyColumnBuilder(
                    items,
                    enabled,
                    callbacks,
                    fragment,
                    nameWeight,
                    dayWeight,
                    1f
                )
            )
        }
    }
}
