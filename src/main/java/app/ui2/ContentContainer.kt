package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/*
 * Function: renderContainer
 *
 * Description:
 * Full-width box with a background color that centers the given content
 * in a padded column.
 *
 * Parameters:
 * - content: The column content shown inside the container.
 */

@Composable
fun renderContainer(
    content: @Composable ColumnScope.() -> Unit,
    ) {
    // Background is applied before fillMaxWidth, so the color spans the full width, not just the
    // content.
    val _modifier: Modifier = Modifier.background(color = ThemeColors.background).fillMaxWidth()

    Box(
        contentAlignment = Alignment.Center,
        modifier = _modifier
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.height(IntrinsicSize.Min).padding(24.dp)
        ) {
            content()
        }
    }
}

/** renderContainer, for the callers that name it through ContentContainer. */
object ContentContainer {
    @Composable
    fun renderContainer(content: @Composable ColumnScope.() -> Unit) = app.ui2.renderContainer(content)

    @Composable
    operator fun invoke(content: @Composable ColumnScope.() -> Unit) = app.ui2.renderContainer(content)
}
