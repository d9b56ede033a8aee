package app.header

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.multiselect.MultiselectHeaderViewModel
import app.theme.ButtonLabels
import header.TimeclockHeader

/**
 * A list page's header: its [title] and [subtitle], and the button that turns picking rows on and
 * off; while not [enabled] the button shows [info] instead.
 */
@Composable
fun PageHeader(model: MultiselectHeaderViewModel, enabled: Boolean, title: String, subtitle: String?, info: ButtonLabels) {
    TimeclockHeader(model, enabled, info) {
        Column {
            Text(title, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            if (subtitle != null) Text(subtitle)
        }
    }
}
