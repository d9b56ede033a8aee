/*
 * Adds a green padded footer button whose click passes the state's current integer to the
 * fragment's assignSeconds.
 */
package app.schedule2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes

@Composable
fun RowScope.OldCtDialogFooterContent(
    fragment: AllocationDialogFragment,
    state: MutableIntState
) {
    ButtonWithStringRes(
        onClick = { fragment.assignSeconds(state.intValue) },
        modifier = Modifier.padding(8.dp),
        textRes = 2131951694,
        color = ButtonColor.Green
    )
}
