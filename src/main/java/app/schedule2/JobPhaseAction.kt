/*
 * Composable that draws one phase of a job inside the allocation dialog. The job, phase, index,
 * position and count pass unchanged to either showPhaseRow or showPhaseDialog.
 */
package app.schedule2

import androidx.compose.runtime.Composable
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase

class JobPhaseAction(
    private val job: Job,
    private val phase: Phase,
    private val index: Int,
    private val position: Int,
    private val count: Int,
    private val dialog: AllocationDialogFragment?,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke() {
        // Only caseIndex 0 shows the inline row. Any other value opens the dialog form with the
        // same arguments.
        when (caseIndex) {
            0 -> {
        showPhaseRow(
            job,
            phase,
            index,
            position,
            count,
            dialog
        )
    }
            else -> {
        showPhaseDialog(
            job,
            phase,
            index,
            position,
            count,
            dialog
        )
    }
        }
    }
}
