/*
 * Builds the fixed header row for the allocation summary section of a lazy list: two bold labels
 * from string resources, one at each end of the row, on a panel-colored block with a transparent
 * divider below it.
 */
package app.schedule2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.HorizontalDivider
import app.theme.ThemeColors

/**
 * The modifiers apply in order, so the base color fills the whole item, the padding then insets
 * it, and the panel color fills only the inset area.
 */
val AllocationSummaryItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .background(ThemeColors.BaseColor)
            .padding(start = 24.dp, top = 16.dp, end = 24.dp)
            .background(ThemeColors.PanelColor),
    ) {
        Row {
            Text(
                stringResource(2131953185),
                modifier = Modifier.padding(4.dp),
                fontWeight = FontWeight.Bold,
            )
            // Pushes the second label to the end of the row
            Spacer(Modifier.weight(1f))
            // The second label uses the same 4 dp padding and bold weight as the first, so the two
            // stay matched.
            Text(
                stringResource(2131953160),
                modifier = Modifier.padding(4.dp),
                fontWeight = FontWeight.Bold,
            )
        }
        // A transparent divider adds the divider's spacing under the row without drawing a visible
        // line.
        HorizontalDivider(color = Color.Transparent)
    }
}
