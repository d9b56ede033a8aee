// Compose internals (ComposeUiNode, the column's measure policy, invalidApplier) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.schedule2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.callbacks.FloatCallbackAdapter
import app.theme.ThemeColors
import androidx.compose.foundation.Canvas
import app.ui.screens.StringResources
import app.ui2.ClickCallbackAdapter
import app.ui.compose2.ValueSlider
import compose.compose
import compose.text.TextComposable

/**
 * Content lambda for a box with constraints. It first draws the track through a remembered
 * DurationSliderDrawing. It then lays a column over the drawing that holds a ValueSlider and two
 * bordered, clickable boxes giving the used and total durations in hours. Each of the three caller
 * callbacks is wrapped once and remembered, so the children get the same instance until the caller
 * passes a new function.
 */
class DurationSliderContent(
    val usedSeconds: Int,
    val totalSeconds: Int,
    val sliderValue: Int,
    val onValueChange: (Float) -> Unit,
    val onFirstClick: () -> Unit,
    val onSecondClick: () -> Unit,
    val state: DurationState?
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {
    /**
     * Every start call below has to be closed by its matching end call in reverse order. A missing
     * or extra end leaves the composer's groups unbalanced for all later content.
     */
    override fun invoke(boxWithConstraintsScope: BoxWithConstraintsScope, composer: Composer, i: Int) {
        var changed = i
        // When the caller passed no change bits for the scope, the composer is asked directly: 4
        // is recorded when the scope changed and 2 when it did not. The drawer check below looks
        // for exactly the 4.
        if ((changed and 0xe) == 0) {
            changed = changed or if (composer.changed(boxWithConstraintsScope)) 4 else 2
        }
        // The body is skipped only when the bits under this mask report nothing changed and the
        // composer allows skipping. In that case nothing below is emitted or updated.
        if ((changed and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val maxArcWidth = 298.dp
            val outerHeight = 50.dp
            val innerHeight = 26.dp
            val startArcX = 16.dp
            val boxHeight = 84.dp
            val thumbRadius = 0.5.dp
            // The values are converted to Double so the ratio below is not integer division; 1800
            // / 3600 as Int would give 0.
            val used = usedSeconds.toDouble()
            val total = totalSeconds.toDouble()
            // Half the track, 149dp, is the width of each box and the point where the box flips.
            // Thumb example: 1800 of 3600 seconds gives 0.5 × 298 + 16 = 165dp, and the clamp
            // range is 16.5 to 313.5dp. A total of 0 gives 16dp, which is clamped up to 16.5dp.
            // Used twice the total gives 612dp, which is clamped down to 313.5dp.
            val halfWidth = maxArcWidth / 2
            // Thumb position along the track, kept inside the track's ends
            val thumbX = ((if (total == 0.0) 0.0 else used / total).toFloat() * maxArcWidth + startArcX)
                .coerceIn(startArcX + thumbRadius, maxArcWidth + startArcX - thumbRadius)
            // The canvas fills the whole box, so the drawing can use the full constraints.
            val fillModifier = Modifier.fillMaxSize()
            composer.startReplaceableGroup(71565226)
            // The drawer is rebuilt when the scope was flagged as changed or when thumbX differs
            // from the value seen last time. Otherwise the remembered instance is reused.
            val drawerInvalid = ((changed and 0xe) == 4) or composer.changed(thumbX.value)
            var drawer = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing has been remembered in this
            // slot yet.
            if (drawerInvalid || drawer == Composer.Empty) {
                val newDrawer = DurationSliderDrawing(
                    boxWithConstraintsScope, startArcX, thumbRadius, innerHeight, outerHeight, startArcX, boxHeight, thumbX
                )
                composer.updateRememberedValue(newDrawer)
                drawer = newDrawer
            }
            @Suppress("UNCHECKED_CAST")
            val onDraw = drawer as (DrawScope) -> Unit
            composer.endReplaceableGroup()
            // The canvas is emitted before the column, so the column is placed after it in the box
            // and sits over the drawing.
            composer.compose { Canvas(fillModifier, onDraw) }

            // Outer column: slider and the two duration boxes
            composer.startReplaceableGroup(-483455358)
            // The outer column stacks its children from the top and aligns them to the start edge,
            // unless a child sets its own alignment.
            val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, Alignment.Start)
            composer.startReplaceableGroup(-1323940314)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val columnMaterializer = composer.materialize(Modifier)
            // This check is computed once and reused for both box nodes further down.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
            }
            // A new layout node is created while inserting; on recomposition the existing node at
            // this position is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            // The key hash is stored in a remembered slot, so it is pushed to the node only on
            // insert or when the hash actually changes.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterializer, ComposeUiNode.SetModifier)
            composer.startReplaceableGroup(2058660585)

            val sliderPosition = sliderValue.toFloat()
            composer.startReplaceableGroup(-1211905683)
            val valueChange = onValueChange
            // The adapter is recreated only when onValueChange is a different function, so
            // ValueSlider keeps a stable callback across recompositions.
            val valueChangeChanged = composer.changed(valueChange)
            var valueCallback = composer.rememberedValue()
            if (valueChangeChanged || valueCallback == Composer.Empty) {
                valueCallback = FloatCallbackAdapter(20, valueChange)
                composer.updateRememberedValue(valueCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onSliderChange = valueCallback as (Float) -> Unit
            composer.endReplaceableGroup()
            // The slider's range runs from 0 to totalSeconds, and the used seconds go in as a
            // one-element list. A total of 0 collapses the range to 0..0.
            composer.compose { ValueSlider(
                sliderPosition, onSliderChange, Modifier, 0f..totalSeconds.toFloat(), 900f,
                listOf(usedSeconds.toFloat())
            ) }

            // Left box follows the thumb, flipping to the other side past the middle
            val offsetX = if (thumbX >= halfWidth) thumbX - halfWidth + thumbRadius else thumbX - thumbRadius
            // With thumbX 165dp, which is at least 149, the offset is 165 − 149 + 0.5 = 16.5dp.
            // With thumbX 100dp the offset is 100 − 0.5 = 99.5dp.
            val usedBoxModifier = Modifier.padding(top = 16.dp).width(halfWidth).height(boxHeight).offset(x = offsetX)
            val borderWidth = 1.dp
            val usedBoxBordered = usedBoxModifier.border(borderWidth, ThemeColors.usedBoxBorder)
            composer.startReplaceableGroup(-1211886341)
            val firstClick = onFirstClick
            val firstClickChanged = composer.changed(firstClick)
            var firstClickCallback = composer.rememberedValue()
            if (firstClickChanged || firstClickCallback == Composer.Empty) {
                firstClickCallback = ClickCallbackAdapter(14, firstClick)
                composer.updateRememberedValue(firstClickCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onUsedBoxClick = firstClickCallback as () -> Unit
            composer.endReplaceableGroup()
            // The click modifier is added after the border, so the clickable area is the bordered
            // box.
            val usedBoxClickable = usedBoxBordered.clickable(onClick = onUsedBoxClick)
            composer.startReplaceableGroup(-483455358)
            // Inside each box, the two texts are centred both vertically and across.
            val usedBoxPolicy = ColumnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally)
            composer.startReplaceableGroup(-1323940314)
            val usedBoxKeyHash = composer.compoundKeyHash
            val usedBoxLocals = composer.currentCompositionLocalMap
            val usedBoxMaterializer = composer.materialize(usedBoxClickable)
            // The applier check from the outer column is reused here.
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(usedBoxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(usedBoxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != usedBoxKeyHash) {
                composer.updateRememberedValue(usedBoxKeyHash)
                composer.apply(usedBoxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(usedBoxMaterializer, ComposeUiNode.SetModifier)
            composer.startReplaceableGroup(2058660585)
            val durationState = state
            // The break text is chosen only when state is non-null and isBreak is true. A null
            // state takes the other label.
            val usedLabel = StringResources.stringResource(
                composer, if (durationState != null && durationState.isBreak) 2131952203 else 2131952202
            )
            TextComposable.Text(
                usedLabel,
                Modifier.padding(horizontal = 8.dp),
                0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null,
                composer, 48, 0, 130556
            )
            // The seconds are passed as hours in the format argument; for example, 5400 seconds
            // gives 1.5.
            val usedHours = StringResources.stringResource(2131951922, arrayOf<Any>(used / 3600.0), composer)
            TextComposable.Text(
                usedHours,
                Modifier.padding(bottom = 4.dp),
                0L, 18.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199728, 0, 131028
            )
            // These calls close the used box's content group, its node and its two outer groups.
            // The outer column stays open for the total box.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Right box with the total duration
            val totalBoxBordered = Modifier.padding(top = 16.dp, end = 16.dp).width(halfWidth).height(boxHeight)
                .border(borderWidth, ThemeColors.totalBoxBorder)
            // This alignment overrides the outer column's Start alignment for this one child,
            // pushing the box to the end edge. The 16dp end padding keeps it off that edge.
            val totalBoxAligned = totalBoxBordered.then(HorizontalAlignElement(Alignment.End))
            composer.startReplaceableGroup(-1211860452)
            val secondClick = onSecondClick
            val secondClickChanged = composer.changed(secondClick)
            var secondClickCallback = composer.rememberedValue()
            // As with the first box, a new adapter is built only when onSecondClick changes.
            if (secondClickChanged || secondClickCallback == Composer.Empty) {
                secondClickCallback = ClickCallbackAdapter(15, secondClick)
                composer.updateRememberedValue(secondClickCallback)
            }
            @Suppress("UNCHECKED_CAST")
            val onTotalBoxClick = secondClickCallback as () -> Unit
            composer.endReplaceableGroup()
            val totalBoxClickable = totalBoxAligned.clickable(onClick = onTotalBoxClick)
            composer.startReplaceableGroup(-483455358)
            val totalBoxPolicy = ColumnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally)
            composer.startReplaceableGroup(-1323940314)
            val totalBoxKeyHash = composer.compoundKeyHash
            val totalBoxLocals = composer.currentCompositionLocalMap
            val totalBoxMaterializer = composer.materialize(totalBoxClickable)
            if (!hasApplier) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(totalBoxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(totalBoxLocals, ComposeUiNode.SetResolvedCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != totalBoxKeyHash) {
                composer.updateRememberedValue(totalBoxKeyHash)
                composer.apply(totalBoxKeyHash, ComposeUiNode.SetCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(totalBoxMaterializer, ComposeUiNode.SetModifier)
            composer.startReplaceableGroup(2058660585)
            // The label is picked by the same rule as the used label: break text only for a
            // non-null state with isBreak true.
            val totalLabel = StringResources.stringResource(
                composer, if (durationState != null && durationState.isBreak) 2131952201 else 2131952200
            )
            TextComposable.Text(
                totalLabel,
                Modifier.padding(horizontal = 8.dp),
                0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, null,
                composer, 48, 0, 130556
            )
            // Total seconds become hours the same way, for example 9000 seconds gives 2.5.
            val totalHours = StringResources.stringResource(2131951922, arrayOf<Any>(total / 3600.0), composer)
            TextComposable.Text(
                totalHours,
                Modifier.padding(bottom = 4.dp),
                0L, 18.sp, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199728, 0, 131028
            )
            // These calls close the total box's content group, node and outer groups.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // These calls close the outer column, after both boxes have been emitted inside it.
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
        }
    }
}
