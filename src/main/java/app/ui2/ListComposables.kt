package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeColors

/** List building blocks, for the callers that name them through this object. */
object ListComposables {
    /** A full-width block of rows on the section background. */
    @Composable
    fun ListSection(content: @Composable ColumnScope.() -> Unit) {
        Column(modifier = Modifier.fillMaxWidth().background(ThemeColors.sectionBackground), content = content)
    }
}
