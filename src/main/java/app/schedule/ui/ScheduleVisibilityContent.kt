/*
 * Lays out a schedule's crew selection, details, footer and labeled value row, all drawn by the
 * fragment. When threshold is below 750 the sections stack in one column, and the footer appears
 * only when footerItems is non-empty. At 750 or more they sit in a row of panes weighted 0.25,
 * 0.35 and 0.4, and the footer is always drawn.
 */
package app.schedule.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeColors
import androidx.compose.material3.VerticalDivider
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

@Composable
internal fun AnimatedVisibilityScope.ScheduleVisibilityContent(
    threshold: Float,
    fragment: ScheduleListFragment,
    uiState: Schedule2,
    orgSettings: ScheduleFormState,
) {
    // Narrow layouts stack the sections; wide layouts place them side by side.
    if (threshold < 750f) {
        Column {
            // The third argument is true only in this stacked layout.
            fragment.SelectableCrewList(uiState, orgSettings, true)
            fragment.CrewDetailSection(uiState)
            if (uiState.footerItems.isNotEmpty()) fragment.CrewListFooter(uiState)
            fragment.LabeledValueRow(uiState)
        }
    } else {
        Column {
            // IntrinsicSize.Min height lets each fillMaxHeight pane and divider match the tallest
            // pane's minimum height.
            Row(
                Modifier
                    .height(IntrinsicSize.Min),
            ) {
                fragment.SelectableCrewList(uiState, orgSettings, false, Modifier.weight(0.25f).fillMaxHeight())
                VerticalDivider(color = ThemeColors.divider)

                fragment.CrewDetailSection(uiState, Modifier.weight(0.35f).fillMaxHeight())
                VerticalDivider(color = ThemeColors.divider)
                fragment.CrewListFooter(uiState, Modifier.weight(0.4f).fillMaxHeight())
            }
            fragment.LabeledValueRow(uiState)
        }
    }
}
