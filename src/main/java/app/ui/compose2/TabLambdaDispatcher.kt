package app.ui.compose2

import app.sync.SyncState
import app.dialog.SyncStatusDialog
import app.dialog.SyncStatusDialogs
import app.dialog.ValidationErrorsDialog
import app.dialog.ValidationErrorComposables
import app.jobs.ui.JobItemComposables
import app.jobs.ui.LockingJobsDialog
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * typeId picks the composable, and arg1 and arg2 are cast to that target's parameter types. A
 * mismatched pairing throws ClassCastException when recomposed.
 */
class TabLambdaDispatcher(
    private val changedBits: Int,
    private val changed2: Int,
    private val typeId: Int,
    private val arg1: Any?,
    private val arg2: Any?
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Composer, p1: Int) {
        // Any typeId other than 0 to 2 falls through to the job items screen.
        when (this.typeId) {
            0 -> TabLabel(
                this.arg1 as String,
                this.arg2 as Modifier?,
                p0,
                (changedBits or 1),
                changed2
            )

            1 -> SyncStatusDialogs.showSyncStatusDialog(
                this.arg1 as SyncState,
                this.arg2 as SyncStatusDialog?,
                p0,
                (changedBits or 1),
                changed2
            )

            2 -> ValidationErrorComposables.renderValidationErrorList(
                this.arg1 as List<ValidationError>,
                this.arg2 as ValidationErrorsDialog?,
                p0,
                (changedBits or 1),
                changed2
            )

            else -> JobItemComposables.renderJobItemsScreen(
                this.arg1 as List<Job>,
                this.arg2 as LockingJobsDialog?,
                p0,
                (changedBits or 1),
                changed2
            )
        }
    }
}
