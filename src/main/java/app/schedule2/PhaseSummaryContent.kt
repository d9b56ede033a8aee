// Compose internals (ComposeUiNode, RowScopeInstance, invalidApplier) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.schedule2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import composeutil.MeasurePolicies
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import compose.asComposable
import compose.compose
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.state.ComposeState2
import androidx.compose.material3.HorizontalDivider
import app.ui.screens.StringResources
import app.ui.compose2.ValueSlider
import app.ui2.JobFields
import app.ui2.DurationSlider
import compose.text.TextComposable

/**
 * Column content for a phase summary. It shows the job and phase fields, a divider, a row with a
 * label and a DurationSlider for the start time, and a ValueSlider over 0 to endSeconds. A last
 * row gives the completion label and the hours between start and end. Both editors report through
 * DialogCallbackAction into callbacks.onSecondsChanged.
 */
class PhaseSummaryContent(
    val phaseInfo: ComposeState2,
    val startSeconds: Int,
    val callbacks: DialogCallbacks
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: ColumnScope, composer: Composer, i: Int) {
        // The body is skipped only when the masked change bits report no change and the composer
        // allows skipping.
        if ((i and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val job = phaseInfo.job
            val phase = phaseInfo.phase
            composer.compose { JobFields(
                job.name,
                job.code,
                phase.name,
                phase.code,
                Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            ) }
            composer.compose { HorizontalDivider() }

            // Row: total label and start time input
            val totalRowModifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp)
            // Each row node is built by hand in a fixed order: measure policy, composition locals,
            // key hash and then the modifier. The groups and the node are closed in reverse order
            // afterwards.
            composer.startReplaceableGroup(693286680)
            // SpaceBetween pushes the label and the time editor to the two ends of the row.
            val totalRowPolicy = MeasurePolicies.row(Arrangement.SpaceBetween, Alignment.CenterVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val totalRowKeyHash = composer.compoundKeyHash
            val totalRowLocals = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            // The materializer is only built here; it is applied to the node through
            // SkippableUpdater once the node has been set up.
            val totalRowMaterializer = materializerOf(totalRowModifier)
            // This check is computed once and reused for the status row.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(totalRowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(totalRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is pushed to the node only on insert or when it differs from the
            // remembered hash.
            if (composer.inserting || composer.rememberedValue() != totalRowKeyHash) {
                composer.updateRememberedValue(totalRowKeyHash)
                composer.apply(totalRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            totalRowMaterializer.asComposable<(SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit>().invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // RowScopeInstance gives access to weight for the two children without a Row lambda.
            val rowScope = RowScopeInstance
            // The label takes 0.4 of the row's weight and the editor 0.6.
            TextComposable.Text(
                StringResources.stringResource(composer, 2131953108),
                with(rowScope) { Modifier.weight(0.4f) },
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131068
            )
            // Kind 2 treats the incoming value as Int seconds.
            val onStartChange = DialogCallbackAction(callbacks, 2)
            val timeModifier = with(rowScope) { Modifier.padding(start = 16.dp).weight(0.6f) }
            val endSeconds = phaseInfo.endSeconds
            composer.compose { DurationSlider(startSeconds, onStartChange, endSeconds, timeModifier) }
            // These calls close the first row's content group, node and two outer groups before
            // the slider is emitted.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            val start = startSeconds
            val end = phaseInfo.endSeconds
            // The slider runs from 0 to endSeconds and starts at startSeconds. An endSeconds of 0
            // collapses the range to 0..0.
            val range = 0f..end.toFloat()
            val sliderModifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp)
            // Kind 3 turns the slider's Float into whole seconds before passing it on.
            composer.compose { ValueSlider(start.toFloat(), DialogCallbackAction(callbacks, 3), sliderModifier, range, 900f) }

            // Row: completion state and hours
            val statusRowModifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
            composer.startReplaceableGroup(693286680)
            // The status row packs its children from the start and centres them vertically.
            val statusRowPolicy = MeasurePolicies.row(Arrangement.Start, Alignment.CenterVertically, composer)
            composer.startReplaceableGroup(-1323940314)
            val statusRowKeyHash = composer.compoundKeyHash
            val statusRowLocals = composer.currentCompositionLocalMap
            val statusRowMaterializer = materializerOf(statusRowModifier)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(statusRowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(statusRowLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != statusRowKeyHash) {
                composer.updateRememberedValue(statusRowKeyHash)
                composer.apply(statusRowKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            statusRowMaterializer.asComposable<(SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit>().invoke(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The completion text is chosen by phaseInfo.isComplete.
            TextComposable.Text(
                StringResources.stringResource(composer, if (phaseInfo.isComplete) 2131953253 else 2131953252),
                null,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070
            )
            // The Int difference is divided by a Double, so for example start 3600 and end 9000
            // give 5400 / 3600.0 = 1.5 hours.
            val hours = StringResources.stringResource(2131951922, arrayOf<Any>((end - start) / 3600.0), composer)
            TextComposable.Text(
                hours,
                Modifier.padding(start = 24.dp),
                0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196656, 0, 131036
            )
            // These calls close the status row's content group, node and outer groups.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}

/** The summary's edits handed to the dialog's seconds: 2 the start time as typed (Int seconds), 3 the slider's position (Float seconds). */
class DialogCallbackAction(private val callbacks: DialogCallbacks, private val kind: Int) : (Any?) -> Unit {
    /**
     * toInt truncates toward zero, so 1799.9f becomes 1799. Any kind other than 3 casts the value
     * straight to Int, and a non-Int value there throws ClassCastException.
     */
    override fun invoke(value: Any?) = callbacks.onSecondsChanged(if (kind == 3) (value as Float).toInt() else value as Int)
}
