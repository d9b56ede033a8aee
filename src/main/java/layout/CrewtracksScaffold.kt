package layout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ScreenSetup

/** A page's frame: its content stacked in a column, after the page's ScreenSetup. */
@Composable
fun CrewtracksScaffold(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    ScreenSetup()
    Column(modifier, content = content)
}
