/*
 * Footer for the old-style dialog: a single green text button, labeled from the updated_by_punch
 * resource, whose click goes through a DismissAction built from the handler. The handler may be
 * null, and the button is still shown in that case.
 */
package app.geofence

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import buttons.CtButtons

import com.alritor.crewtracksandroid.R

import app.controls.ButtonColor

import app.ui.screens.StringResources

// Footer of the old-style dialog: one green button that runs the handler's action.
class OldDialogFooterContent(handler: OutsideGeofenceError?) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Stored as given at construction and passed to the button's click action on every pass.
     */
    val handler = handler

    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // The button is emitted unless the flags masked with 0x51 equal 16 and the composer may
        // skip; in that case the previous output is kept.
        if ((p3 and 0x51) != 16 || !p2.skipping) {
            val text = StringResources.stringResource(p2, R.string.updated_by_punch)
            // The button has 8dp of padding on every side inside the row.
            CtButtons.textButton(
                DismissAction(handler, 2),
                Modifier.padding(8.dp),
                text,
                0,
                null,
                ButtonColor.Green,
                false,
                null,
                p2,
                221232,
                200
            )
        } else {
            p2.skipToGroupEnd()
        }
    }
}
