/*
 * Supplies the geofence dialog's footer as a composable function object: it shows one green button
 * with 8 dp padding, labeled from a string resource and bound to a DismissDialogAction for the
 * model.
 */
package app.timeclock

import androidx.compose.ui.Modifier
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import compose.compose
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

class DialogFooterContent(@JvmField val model: ShiftDetailsGeofenceDialog) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(footerScope: RowScope, composer: Composer, changed: Int) {
        // The body is skipped when the change flags match the tested pattern and the composer
        // allows skipping; otherwise the button is emitted again.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val color = ButtonColor.Green
            val modifier = Modifier.padding(8.dp)
            composer.compose {
                ButtonWithStringRes(
                    DismissDialogAction(model, 2),
                    modifier,
                    2131952408,
                    color = color,
                )
            }
        }
    }
}
