package common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

/**
 * Footer of a multiselect list: the actions for the selected rows, shown while [visible] and the
 * list is in multiselect mode ([multiselectActive]).
 */
@Composable
fun MultiselectFooter(visible: Boolean, multiselectActive: Boolean, content: @Composable ColumnScope.() -> Unit) {
    AnimatedVisibility(visible = visible && multiselectActive) {
        Column {
            HorizontalDivider()
            Column(
                modifier = Modifier.background(ThemeColors.footerBackground).fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                content()
            }
        }
    }
}
