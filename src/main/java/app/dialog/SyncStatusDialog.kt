package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.base.DialogExtensions
import app.sync.SyncState
import kotlinx.coroutines.flow.MutableStateFlow

class SyncStatusDialog(
    initialStatus: SyncState
) : DialogExtensions() {

    /**
     * Tag identifying this dialog instance.
     */
    override val dialogTag = "SyncStatusDialog"

    /**
     * Callers update this flow to change the shown status without recreating the dialog.
     */
    val statusState = MutableStateFlow(initialStatus)

    /**
     * Neither back nor outside taps close it; dismissal has to come from an explicit action.
     */
    override fun isCancelableOnBack(): Boolean = false
    override fun isCancelableOnTouchOutside(): Boolean = false

    @Composable
    override fun Content(dialogWidth: Float, dialogHeight: Float) {
        SyncStatusDialogs.showSyncStatusDialog(
            status = statusState.collectAsState().value,
            dialog = this
        )
    }

}
