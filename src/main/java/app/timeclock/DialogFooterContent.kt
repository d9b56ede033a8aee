package app.timeclock

import androidx.compose.ui.Modifier
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import layout.RowScope
import runtime.Composer
import runtime.ComposerImpl

/**
 * Footer with a single green button that dismisses the dialog.
 */
class DialogFooterContent(@JvmField val model: ShiftDetailsGeofenceDialog) : (RowScope, Composer, Int) -> Unit {

    override fun invoke(footerScope: RowScope, composer: Composer, changed: Int) {
        // Skips recomposition when the changed flags show nothing new and the composer allows
        // skipping.
        if ((changed and 81) == 16 && (composer as ComposerImpl).B()) {
            composer.P()
        } else {
            val color = ButtonColor.Green
            val modifier = androidx.compose.foundation.layout.f_2.f(Modifier, 8f)
            ButtonWithStringRes(
                DismissDialogAction(model, 2),
                modifier,
                2131952408,
                0,
                null,
                color,
                false,
                null,
                composer,
                196656,
                216
            )
        }
    }
}
