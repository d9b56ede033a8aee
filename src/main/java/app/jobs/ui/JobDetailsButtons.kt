/*
 * Draws the action button of the job details screen inside a column. When showDelete is set it
 * draws a red delete button whose caption is pluralized by phaseCount, and otherwise a green save
 * button that passes the job to the fragment's onSaveJobClick. The delete click handler is stored
 * in the composition and rebuilt only when onDeleteClick changes, so recompositions reuse the same
 * lambda. Every replaceable group started here is ended before the next sibling is emitted.
 */
package app.jobs.ui

import androidx.compose.foundation.layout.ColumnScope
import app.ui.screens.StringResources
import androidx.compose.runtime.Composer
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.Button
import app.ui.compose4.ButtonWithStringRes
import compose.compose
import androidx.compose.ui.platform.LocalContext
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment

class JobDetailsButtons(
    private val showDelete: Boolean,
    private val phaseCount: Int,
    private val onDeleteClick: () -> Unit,
    private val fragment: JobDetailsFragment,
    private val job: Job,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        changed: Int,
    ) {
        // Skips only when the change bits under mask 0x51 equal 16 and the composer may skip. For
        // example, changed 16 masks to 16 and the previous output is kept, while changed 17 masks
        // to 17 and everything is drawn again.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(304505917)
            if (showDelete) {
                // With phaseCount 3 the caption comes from the delete_phase_count plural for
                // quantity 3, with 3 also passed as its format argument. With 0 or a negative
                // count the plain delete string is used instead.
                val deleteCaption = if (phaseCount > 0) {
                    composerImpl.startReplaceableGroup(849799925)
                    // Resources come from the Context in the current composition's LocalContext,
                    // so the caption follows that context's locale.
                    val text = composerImpl.currentCompositionLocalMap[LocalContext].resources.getQuantityString(
                        R.plurals.delete_phase_count,
                        phaseCount,
                        phaseCount,
                    )
                    composerImpl.endReplaceableGroup()
                    text
                } else {
                    composerImpl.startReplaceableGroup(849915400)
                    StringResources.stringResource(composerImpl, R.string.delete).also { composerImpl.endReplaceableGroup() }
                }
                // Remembers the click handler for as long as the delete callback stays the same
                composerImpl.startReplaceableGroup(304514302)
                val callbackChanged = composerImpl.changed(onDeleteClick)
                var onClick = composerImpl.rememberedValue()
                // Composer.Empty marks a slot that was never written, so the first composition
                // always creates and stores the handler.
                if (callbackChanged || onClick === Composer.Empty) {
                    onClick = { onDeleteClick() }
                    composerImpl.updateRememberedValue(onClick)
                }
                composerImpl.endReplaceableGroup()
                @Suppress("UNCHECKED_CAST")
                val labels = ButtonLabels(
                    StringResources.stringResource(composerImpl, R.string.delete),
                    StringResources.stringResource(composerImpl, 2131953194),
                )
                composerImpl.compose {
                    // The button is enabled only for a positive phaseCount, so with 0 phases it
                    // shows the plain delete caption but cannot be clicked.
                    Button(onClick = onClick as () -> Unit, text = deleteCaption, iconRes = R.drawable.icon_trash_can,
                        color = ButtonColor.Red, enabled = phaseCount > 0, labels = labels)
                }
            }
            // Closes the group opened before the showDelete check, so it runs whether or not the
            // delete button was drawn.
            composerImpl.endReplaceableGroup()
            if (!showDelete) {
                composerImpl.compose {
                    ButtonWithStringRes(onClick = { fragment.onSaveJobClick(job) }, textRes = R.string.save_job,
                        iconRes = R.drawable.icon_company_tool, color = ButtonColor.Green)
                }
            }
        }
    }
}
