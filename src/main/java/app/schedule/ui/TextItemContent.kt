/*
 * Composable content that ignores its string argument and shows only a tertiary icon, inset 4dp at
 * the start.
 */
package app.schedule.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.TertiaryIcon

val TextItemContent: @Composable (String) -> Unit = {
    TertiaryIcon(modifier = Modifier.padding(4.dp, 0.dp, 0.dp, 0.dp))
}
