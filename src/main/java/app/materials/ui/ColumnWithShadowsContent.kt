/*
 * Draws a fixed skeleton of grey rounded bars with dividers into a column; it takes no data and
 * shows the same layout every time.
 */
package app.materials.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider

// Six placeholder rows, each followed by a divider
internal object ColumnWithShadowsContent {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        for (i in 0 until 6) {
            Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
                // The wide bar is 240 by 16 dp with 8 dp below it. clip runs before background so
                // that the grey fill follows the 2 dp rounded corners.
                Spacer(
                    modifier = Modifier.padding(bottom = 8.dp).size(240.dp, 16.dp)
                        .clip(RoundedCornerShape(2.dp)).background(ThemeColors.Gray)
                )
                // A second, shorter bar 64 dp wide, with the same height, corners and colour.
                Spacer(
                    modifier = Modifier.size(64.dp, 16.dp)
                        .clip(RoundedCornerShape(2.dp)).background(ThemeColors.Gray)
                )
            }
            // The divider is outside the padded Column, so it runs the full width and is not
            // inset.
            HorizontalDivider()
        }
    }
}
