/*
 * Draws a prompt and a clearable text field bound to a shared string state, then moves focus into
 * the field shortly after it first appears.
 */
package app.geofence

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose4.ClearableTextField

class StandardDialogContent(
    private val isClockedIn: Boolean,
    private val viewModelState: FocusRequester,
    private val stateHolder: MutableState<String>
) {
    @Composable
    fun ColumnScope.Content() {
        // isClockedIn chooses which of two string resources serves as the prompt.
        Text(text = stringResource(if (isClockedIn) 2131952426 else 2131952431))

        ClearableTextField(
            value = stateHolder.value,
            onValueChange = remember<(String) -> Unit> { { stateHolder.value = it } },
            minHeight = 200.dp,
            modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
            focusRequester = viewModelState
        )

        // Keyed on Unit, so the delayed focus request runs once each time this enters composition,
        // not on every text change.
        LaunchedEffect(key1 = Unit) {
            DelayedDismissAction(viewModelState).run()
        }
    }
}
