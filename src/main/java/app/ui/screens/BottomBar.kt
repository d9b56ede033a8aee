package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/**
 * The bar pinned under a page's scrolling body; [content] gives the column content it shows
 * (e.g. the settings page's ButtonColumnContent).
 */
@Composable
fun BottomBar(content: () -> @Composable ColumnScope.() -> Unit) {
    val columnContent = content()
    Column(Modifier.fillMaxWidth().background(ThemeColors.surface).padding(16.dp)) {
        columnContent()
    }
}
