/*
 * Re-runs one of four composables, chosen by typeId, each receiving arg1 and arg2 cast to the
 * types it expects. The Composer given to invoke drives the call.
 */
package app.ui.compose2

import app.sync.SyncState
import app.dialog.SyncStatusDialog
import app.dialog.SyncStatusDialogs
import app.dialog.ValidationErrorsDialog
import app.dialog.renderValidationErrorList
import app.jobs.ui.LockingJobsDialog
import app.jobs.ui.NotEditableDataRow
import app.jobs.ui.renderJobItemsScreen
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import compose.compose

class TabLambdaDispatcher(
    private val changedBits: Int,
    private val changed2: Int,
    private val typeId: Int,
    private val arg1: Any?,
    private val arg2: Any?
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Composer, p1: Int) {
        // Any typeId other than 0, 1 or 2 renders the job items screen.
        when (this.typeId) {
            // For the tab label, a null arg2 falls back to a bare Modifier.
            0 -> p0.compose { TabLabel(this.arg1 as String, (this.arg2 as Modifier?) ?: Modifier) }

            // Only this branch forwards the stored flags, with the lowest bit of changedBits set
            // and changed2 as is; the other branches go through the compose helper instead.
            1 -> SyncStatusDialogs.SyncStatusDialogLayout(
                this.arg1 as SyncState,
                this.arg2 as SyncStatusDialog?,
                p0,
                (changedBits or 1),
                changed2
            )

            2 -> p0.compose { renderValidationErrorList(this.arg1 as List<Any>, this.arg2 as ValidationErrorsDialog?) }

            else -> p0.compose { renderJobItemsScreen(this.arg1 as List<NotEditableDataRow>, this.arg2 as LockingJobsDialog?) }
        }
    }
}
