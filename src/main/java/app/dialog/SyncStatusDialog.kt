/*
 * Hosts a sync status dialog that is redrawn from a state flow, so pushing a new SyncState into
 * statusState updates it in place. Neither a back press nor an outside tap closes it.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import ui.dialog.DialogExtensions
import app.sync.SyncState
import kotlinx.coroutines.flow.MutableStateFlow

class SyncStatusDialog(
    initialStatus: SyncState
) : DialogExtensions() {

    override fun getTag() = "SyncStatusDialog"

    val statusState = MutableStateFlow(initialStatus)

    override fun shouldDismissOnBackPress(): Boolean = false
    override fun shouldDismissOnClickOutside(): Boolean = false

    @Composable
    override fun layoutContent(dialogWidth: Float, dialogHeight: Float) {
        // collectAsState subscribes the composition to statusState, so each new value recomposes
        // the layout.
        SyncStatusDialogs.SyncStatusDialogLayout(statusState.collectAsState().value, this, currentComposer, 0, 0)
    }

}
