package app.jobs.ui

import androidx.compose.runtime.Composer
import app.controls.ButtonColor
import app.ui.common.ConfirmationText
import app.ui.compose4.ButtonKt
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

/**
 * Compose content lambda for the job details action area: shows a delete button when showDelete is
 * set, otherwise a save-job button, never both.
 */
class JobDetailsButtons(
    private val showDelete: Boolean,
    private val phaseCount: Int,
    private val onDeleteClick: () -> Unit,
    private val fragment: JobDetailsFragment,
    private val job: Job,
) : Function3<a0.D_2, Composer?, Int, Unit> {
    override fun invoke(
        scope: a0.D_2,
        composer: Composer?,
        changed: Int,
    ) {
        // Skips recomposition only when no argument changed and the composer allows skipping.
        if ((changed and 0x51) == 16 && (composer as o0.w_2).B()) {
            composer.P()
        } else {
            val composerImpl = composer as o0.w_2
            composerImpl.W(304505917)
            if (showDelete) {
                // With phases the caption is a plural of the phase count; with zero it falls back
                // to the plain delete string.
                val deleteCaption = if (phaseCount > 0) {
                    composerImpl.W(849799925)
                    val text = x6.t2_2.a(
                        R.plurals.delete_phase_count,
                        phaseCount,
                        arrayOf<Any>(phaseCount),
                        composerImpl,
                    )
                    composerImpl.t(false)
                    text
                } else {
                    B.h_2.p(composerImpl, 849915400, R.string.delete, composerImpl, false)
                }
                // Remembers the click handler for as long as the delete callback stays the same
                composerImpl.W(304514302)
                val callbackChanged = composerImpl.g(onDeleteClick)
                var onClick = composerImpl.K()
                // Creates a new handler when the callback differs or the slot is still empty, so
                // the button sees a stable lambda otherwise.
                if (callbackChanged || onClick === o0.o_2.a) {
                    onClick = { onDeleteClick() }
                    composerImpl.i0(onClick)
                }
                composerImpl.t(false)
                // The delete button is enabled only when phaseCount is above zero, and it asks for
                // confirmation before onClick runs.
                @Suppress("UNCHECKED_CAST")
                ButtonKt.Button(
                    onClick as () -> Unit,
                    null,
                    deleteCaption,
                    0,
                    R.drawable.icon_trash_can,
                    ButtonColor.Red,
                    phaseCount > 0,
                    ConfirmationText(
                        y6.w2_2.b(composerImpl, R.string.delete),
                        y6.w2_2.b(composerImpl, 2131953194),
                    ),
                    composerImpl,
                    196608,
                    10,
                )
            }
            // Closes the group opened before the showDelete check, so it must run on both paths.
            composerImpl.t(false)
            if (!showDelete) {
                ButtonKt.ButtonWithStringRes(
                    { fragment.onSaveJobClick(job) },
                    null,
                    R.string.save_job,
                    0,
                    R.drawable.icon_company_tool,
                    ButtonColor.Green,
                    false,
                    null,
                    composerImpl,
                    196608,
                    202,
                )
            }
        }
    }
}
