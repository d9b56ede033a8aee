/*
 * Draws the dialog footer as two buttons in a row: a white cancel button and a red confirm button
 * whose label depends on showConfirmSubtext.
 */
package app.geofence

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp


import app.ui.compose4.ConfirmButton

import app.controls.ButtonColor

class GeofenceDialogFooterContent(
    private val callbacks: OutsideGeofenceWarningDialog,
    private val showConfirmSubtext: Boolean,
    private val isSaveEnabled: Boolean,
    private val changeTitle: (String) -> Unit,
) {
    @Composable
    fun invoke(scope: RowScope) {
        val cancelText = stringResource(2131951768)
        // This is keyed on callbacks, so the cancel handler is rebuilt only when the dialog object
        // changes.
        val onCancel = remember(callbacks) { DismissAction2(callbacks, 2) }
        ConfirmButton(onCancel, Modifier.padding(8.dp), cancelText, icon = null, color = ButtonColor.White)

        val confirmText = stringResource(if (showConfirmSubtext) 2131951802 else 2131951807)
        // Every value the handler captures is also a key, so a change to any of them, such as
        // isSaveEnabled turning true, produces a fresh handler instead of keeping a stale one.
        val onConfirm = remember(isSaveEnabled, callbacks, showConfirmSubtext, changeTitle) {
            DialogConfirmAction(isSaveEnabled, callbacks, changeTitle, showConfirmSubtext, 1)
        }
        ConfirmButton(onConfirm, Modifier.padding(8.dp), confirmText, icon = null, color = ButtonColor.Red)
    }
}
