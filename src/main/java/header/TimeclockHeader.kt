/*
 * Lays out one header row: the caller's content on the left, a spacer, and a text button at the
 * far end. The button's label follows the model's multiselect flow, which is collected as Compose
 * state so the header redraws whenever the model toggles. While enabled, a tap goes to the model;
 * otherwise the tap only hands the disabled message to the registry's callback.
 */
package header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.multiselect.MultiselectHeaderViewModel
import app.theme.ButtonLabels
import app.theme.DisabledHelpRegistry
import com.alritor.crewtracksandroid.R

/**
 * The timeclock list's header: [content] (the row count) and the button that turns picking rows on
 * and off; while not [enabled] the button shows [disabledMessage] instead.
 */
@Composable
fun TimeclockHeader(
    model: MultiselectHeaderViewModel,
    enabled: Boolean,
    disabledMessage: ButtonLabels,
    content: @Composable RowScope.() -> Unit = {},
) {
    // For a StateFlow, collectAsState starts from the flow's current value, so the first frame
    // already shows the right label.
    val active by model.multiselectActive().collectAsState()
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        content()
        // weight(1f) lets the spacer take all the width the content leaves, which pushes the
        // button to the row's end.
        Spacer(Modifier.weight(1f))
        // While disabled, the model is never touched. If no callback is registered, showCallback
        // is null and the tap does nothing.
        TextButton(onClick = {
            if (enabled) model.toggleMultiselect() else DisabledHelpRegistry.showCallback?.invoke(disabledMessage)
        }) {
            // Only true gives the cancel label; false and null both give the select title.
            Text(if (active == true) stringResource(R.string.cancel) else stringResource(R.string.select_title))
        }
    }
}
