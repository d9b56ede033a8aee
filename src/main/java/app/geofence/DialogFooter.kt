/*
 * Puts one white, padded button into a dialog's footer row. Its click goes to the dialog callbacks
 * through DialogCallback with code 5, and its label comes from a raw string resource id.
 */
package app.geofence

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes

class DialogFooter(
    private val callbacks: AddJobItemGeofenceDialog,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        ButtonWithStringRes(
            onClick = DialogCallback(callbacks, 5),
            modifier = Modifier
                .padding(8.dp),
            textRes = 2131951768,
            color = ButtonColor.White
        )
    }
}
