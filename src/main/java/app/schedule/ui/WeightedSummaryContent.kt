/*
 * Builds a placeholder summary table for a schedule list fragment. It draws a header row with
 * description and value titles, then a divider, then loading rows that the fragment draws. Weights
 * for the two columns come from the available width and are passed to every loading row, so the
 * placeholder cells line up under the header.
 */
package app.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment

// Below 750dp the first column takes a third of the width, otherwise a quarter.
internal fun WeightedSummaryContent(fragment: ScheduleListFragment): @Composable BoxWithConstraintsScope.() -> Unit = {
    val leftWeight = if (maxWidth < 750.dp) {
        .33f
    }
    else {
        .25f
    }
    val rightWeight = 1f - leftWeight
    Column {
        // The header cells use the same weights as the loading rows. For example, at 600dp wide
        // the left weight is .33 and the right weight is .67.
        Row(modifier = Modifier.background(ThemeColors.surface)) {
            Text(stringResource(R.string.description), modifier = Modifier.weight(leftWeight).padding(16.dp, 8.dp), fontWeight = FontWeight.Bold)
            Text(stringResource(R.string.value), modifier = Modifier.weight(rightWeight).padding(16.dp, 8.dp), fontWeight = FontWeight.Bold)
        }
        HorizontalDivider(color = ThemeColors.secondarySurface)
        // Exactly three placeholder rows are drawn whatever the width, each through the fragment's
        // LoadingScheduleRow.
        repeat(3) {
            fragment.LoadingScheduleRow(leftWeight, rightWeight)
        }
    }
}
