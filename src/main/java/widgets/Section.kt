package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.ui2.TitledSection

/** A titled section (title and subtitle header with its divider) followed by its content. */
@Composable
fun Section(title: String, subtitle: String?, content: @Composable () -> Unit) {
    Column {
        TitledSection(title, subtitle)
        content()
    }
}
