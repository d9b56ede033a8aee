/*
 * Column content showing an indeterminate circular progress spinner in the theme's indicator
 * color; padding comes before size, so the 64dp spinner occupies 96dp with its 16dp margin.
 */
package app.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

val DialogSpacerContent: @Composable ColumnScope.() -> Unit = {
    val color = ThemeColors.progressIndicator
    val modifier = Modifier
        .padding(16.dp)
        .size(64.dp)
    CircularProgressIndicator(modifier = modifier, color = color)
}
