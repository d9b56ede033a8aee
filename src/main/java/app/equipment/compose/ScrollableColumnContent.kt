// Compose internals (updateChangedFlags, ComposeUiNode, ComposerImpl) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.equipment.compose

import compose.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import app.ui.screens.StringResources
import app.ui.compose2.SliderComposablesKt
import app.ui.helpers.ComposeOps
import app.ui.runtime.NodeUpdater
import app.ui.text.TextComposable
import app.ui2.DurationSlider
import app.ui2.JobFields

/**
 * Content of the scrollable column in the time dialog: job and phase fields, a duration row, a
 * slider bounded by the allocatable maximum, and a total row showing that maximum in hours.
 */
class ScrollableColumnContent(
    val allocation: EquipmentTimeDialogData,
    val position: Int,
    val onChange: EquipmentTimeDialog?
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$ScrollableColumnWithShadows`: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when the composer reports skipping and the changed bits mark the inputs as
        // unchanged; otherwise the whole body recomposes.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val data = this.allocation
            val jobName = data.job.name
            val jobCode = data.job.code
            val phase = data.jobItem
            val phaseName = phase.name
            val phaseCode = phase.code
            val modifier = Modifier
            val smallPadding = 16.dp
            val largePadding = 24.dp
            JobFields.jobSection(
                jobName,
                jobCode,
                phaseName,
                phaseCode,
                modifier.padding(horizontal = largePadding, vertical = smallPadding),
                composer,
                0
            )
            composer.compose { HorizontalDivider() }
            val spaceBetween = Arrangement.SpaceBetween
            val centerVertically = Alignment.CenterVertically
            val rowModifier = modifier.padding(start = largePadding, top = largePadding, end = largePadding)
            val composerImpl = composer
            // Start and end groups must stay balanced: each row opens two replaceable groups and a
            // node, which endNode closes in the same order.
            composerImpl.startReplaceableGroup(693286680)
            val measurePolicy = rowMeasurePolicy(spaceBetween, centerVertically, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = modifierMaterializerOf(rowModifier)
            val hasApplier = composerImpl.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            // On first composition a new layout node is created; on recomposition the existing
            // node is reused, so the setters below run in both cases.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, measurePolicy, composerImpl)
            val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
            NodeUpdater.set(setCompositionLocals, localMap, composerImpl)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids a node update on every recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposeOps.updateNode(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeOps.invoke(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val rowScope = RowScopeInstance
            TextComposable.Text(
                StringResources.stringResource(composerImpl, 2131953108),
                with(rowScope) { modifier.weight(0.4f) },
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                0,
                0,
                131068
            )
            val dialog = onChange
            // The second argument selects which dialog callback the handler forwards to; 2 here
            // and 3 for the slider below, so the two controls report through different paths.
            val durationChange = ValueChangeHandler(dialog, 2)
            val durationModifier = with(rowScope) { modifier.padding(start = smallPadding).weight(0.6f) }
            DurationSlider.renderDurationSlider(position, durationChange, 0, durationModifier, composerImpl, 0, 4)
            ComposeOps.endNode(composerImpl, false, true, false, false)
            // The slider range runs from 0 up to maxSecondsToAllocate; with a maximum of 7200 the
            // range is 0..7200 and position is shown as a float within it.
            val sliderValue = position.toFloat()
            val maxSeconds = data.maxSecondsToAllocate
            val valueRange = 0.0f..maxSeconds.toFloat()
            val sliderModifier = modifier.padding(start = smallPadding, top = 36.dp, end = smallPadding)
            // 900.0f is passed alongside the range, for example 900 seconds is a quarter hour of
            // the 0..7200 span.
            SliderComposablesKt.ValueSlider(
                sliderValue,
                ValueChangeHandler(dialog, 3),
                sliderModifier,
                valueRange,
                900.0f,
                null,
                composerImpl,
                24576,
                32
            )
            val totalRowModifier = modifier.padding(horizontal = largePadding, vertical = smallPadding)
            // Second row follows the same open, create-or-reuse and set sequence as the first, so
            // both rows close with their own endNode.
            composerImpl.startReplaceableGroup(693286680)
            val totalMeasurePolicy = rowMeasurePolicy(Arrangement.Start, centerVertically, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val totalKeyHash = composerImpl.compoundKeyHash
            val totalLocalMap = composerImpl.currentCompositionLocalMap
            val totalMaterializer = modifierMaterializerOf(totalRowModifier)
            // Reuses the applier check from the first row, which is valid because the composer's
            // applier is the same for the whole call.
            if (!hasApplier) {
                invalidApplier()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, totalMeasurePolicy, composerImpl)
            NodeUpdater.set(setCompositionLocals, totalLocalMap, composerImpl)
            if (composerImpl.inserting || composerImpl.rememberedValue() != totalKeyHash) {
                ComposeOps.updateNode(totalKeyHash, composerImpl, totalKeyHash, setCompositeKeyHash)
            }
            ComposeOps.invoke(0, totalMaterializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            TextComposable.Text(
                StringResources.stringResource(composerImpl, 2131953180),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                0,
                0,
                131070
            )
            // Maximum allocatable time shown in hours
            val hoursText = StringResources.formattedStringResource(
                2131951922,
                arrayOf<Any>(maxSeconds / 3600.0),
                composerImpl
            )
            // The weight is applied only to the hours text, so the label beside it keeps the
            // default weight.
            val fontWeight = FontWeight.Bold
            TextComposable.Text(
                hoursText,
                modifier.padding(start = largePadding),
                0L,
                0L,
                null,
                fontWeight,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                196656,
                0,
                131036
            )
            // Closes the total row opened above; dropping it would leave the groups unbalanced for
            // the enclosing column.
            ComposeOps.endNode(composerImpl, false, true, false, false)
        }
    }
}
