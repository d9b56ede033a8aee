// Compose internals (ComposeUiNode, invalidApplier, the layout materializer) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.schedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.timeAssignment.MassTimeAssignmentFragment
import kotlin.jvm.internal.Lambda
import material.Texts
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import compose.compose
import androidx.compose.ui.layout.materializerOf
import androidx.compose.material3.HorizontalDivider
import app.ui.screens.StringResources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui2.IconCatalog
import composeutil.GroupHelpers
import composeutil.MeasurePolicies
import composeutil.ModifierCalls

// Content of one row in the mass allocation list.
class MassAssignmentRowContent(
    val rows: List<*>,
    val fragment: MassTimeAssignmentFragment,
) : Lambda<Unit>(4), (androidx.compose.foundation.lazy.LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Builds the list row for rows[index]: an outer Column holding a clickable white Row and a
     * HorizontalDivider. The Row holds a weighted text column with the item and job names, a
     * weighted end-aligned column with the allocated hours, and a trailing chevron.
     */
    override fun invoke(
        `$this$items`: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller left the scope's bits (0xe) unset, the composer is asked whether the
        // scope changed; 4 means changed and 2 means unchanged.
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer as Composer).changed(`$this$items`)) 4 else 2) or changed
        }
        // Index works the same way in bits 0x70, where 32 means changed and 16 unchanged. For
        // example, a new index sets 32, which the skip mask below ignores, so the 16 that mask
        // needs is missing and the row recomposes.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((composer as Composer).changed(index)) 32 else 16)
        }
        // Skipping needs every masked slot to report unchanged: 2 for the scope, 16 for the index
        // and 128 from the caller, which add up to 146.
        if ((dirty and 0x2db) == 146 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // index must lie within rows and the entry must be a MassAllocationJobItemData;
            // otherwise the lookup or the cast throws before any group is opened.
            val item = rows[index] as MassAllocationJobItemData
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-260504804)
            // The item is held in updated state, so RowClickAction reads the newest item when
            // tapped rather than a value fixed when the action was built.
            val itemState = rememberUpdatedState(item, composerImpl)
            composerImpl.startReplaceableGroup(-483455358)
            val baseModifier = Modifier.Companion
            val verticalArrangement = Arrangement.Top
            val startAlignment = Alignment.Start
            val columnPolicy = MeasurePolicies.column(verticalArrangement, startAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = composerImpl.compoundKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val columnContent = materializerOf(baseModifier)
            // The applier is checked once, and the result is reused for all four hand-built nodes
            // of this row.
            val hasApplier = composerImpl.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // Each hand-built node follows the same order: start a reusable node, create it on
            // insert or reuse it otherwise, set the measure policy, locals and key hash, then
            // materialize its modifier. The row and both inner columns repeat this pattern.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                GroupHelpers.setCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            GroupHelpers.materializeNode(0, columnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val rowAlignment = Alignment.CenterVertically
            // The clickable comes before the background, so the white background and the later
            // padding all lie within the tapped area; a tap calls RowClickAction with the fragment
            // and the updated item state.
            val rowModifier =
                    ModifierCalls.clickable(
                        baseModifier,
                        false,
                        null,
                        null,
                        RowClickAction(fragment, itemState),
                        7,
                        null,
                    ).background(
                    Color.White,
                )
            val paddedRowModifier =
                ModifierCalls.padding(rowModifier, 0.0f, 8f)
            composerImpl.startReplaceableGroup(693286680)
            // Row children are laid out from the start and centred vertically, so the two text
            // columns and the chevron share the same middle line.
            val rowPolicy = MeasurePolicies.row(Arrangement.Start, rowAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            // The row node materializes the padded clickable modifier, so the padding, background
            // and click all apply to the whole row.
            val rowContent = materializerOf(paddedRowModifier)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                GroupHelpers.setCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            GroupHelpers.materializeNode(0, rowContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val rowScope = RowScopeInstance
            // The text column and the duration column both take weight 1, so they split the width
            // left after the chevron evenly; with 300 dp left, each gets 150 dp.
            val textColumnModifier = with(rowScope) { baseModifier.weight(1.0f) }
            // The same value 16 serves as the first padding argument of the text column and as the
            // end-side padding of the duration column and the chevron.
            val horizontalPadding = 16f
            val paddedTextColumnModifier =
                ModifierCalls.padding(
                    textColumnModifier,
                    horizontalPadding,
                    0.0f,
                )
            composerImpl.startReplaceableGroup(-483455358)
            val textColumnPolicy = MeasurePolicies.column(verticalArrangement, startAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val textColumnKeyHash = composerImpl.compoundKeyHash
            val textColumnLocals = composerImpl.currentCompositionLocalMap
            val textColumnContent = materializerOf(paddedTextColumnModifier)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(textColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(textColumnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != textColumnKeyHash) {
                GroupHelpers.setCompositeKeyHash(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
            }
            GroupHelpers.materializeNode(0, textColumnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // The item name comes first in the default style, with the job name beneath it at 14
            // sp.
            Texts.text(
                item.itemName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 0, 0, 131070,
            )
            val subtitleSize = 14.sp
            Texts.text(
                item.jobName, null, 0L, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 3072, 0, 131062,
            )
            // Closes the text column's node and groups before the duration column is started
            // beside it.
            GroupHelpers.closeGroups(composerImpl, false, true, false, false)
            // The duration column aligns its children to the end, and each of its texts is also
            // end-aligned, so the hours sit on the chevron side.
            val durationAlignment = Alignment.End
            val durationColumnModifier =
                ModifierCalls.padding(
                    with(rowScope) { baseModifier.weight(1.0f) },
                    0.0f,
                    0.0f,
                    horizontalPadding,
                    0.0f,
                    11,
                    null,
                )
            composerImpl.startReplaceableGroup(-483455358)
            val durationColumnPolicy = MeasurePolicies.column(verticalArrangement, durationAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val durationColumnKeyHash = composerImpl.compoundKeyHash
            val durationColumnLocals = composerImpl.currentCompositionLocalMap
            val durationColumnContent = materializerOf(durationColumnModifier)
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(durationColumnPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(durationColumnLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != durationColumnKeyHash) {
                GroupHelpers.setCompositeKeyHash(durationColumnKeyHash, composerImpl, durationColumnKeyHash, setKeyHash)
            }
            GroupHelpers.materializeNode(0, durationColumnContent, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            val durationTitle = StringResources.stringResource(composerImpl, 2131953159)
            val titleAlign = TextAlign.End
            // HorizontalAlignElement with End places the text at the column's end edge, while
            // TextAlign.End aligns the lines within the text itself.
            val titleAlignElement = HorizontalAlignElement(durationAlignment)
            Texts.text(
                durationTitle, titleAlignElement, 0L, 0L, null, null, null, 0L, null, titleAlign,
                0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130556,
            )
            // Duration is stored in seconds and shown in hours.
            val durationText = StringResources.stringResource(2131951922, arrayOf<Any>(item.secondsAllocated / 3600.0), composerImpl)
            // Worked case: a secondsAllocated of 5400 gives the format argument 1.5, and 0 gives
            // 0.0; the resulting text is drawn bold.
            val durationFontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            val durationAlign = TextAlign.End
            Texts.text(
                durationText, HorizontalAlignElement(durationAlignment), 0L, 0L, null, durationFontWeight, null, 0L,
                null, durationAlign, 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0,
                130524,
            )
            // Closes the duration column; the chevron then follows as the row's last child.
            GroupHelpers.closeGroups(composerImpl, false, true, false, false)
            composerImpl.compose { IconCatalog.ChevronIcon(
                ModifierCalls.padding(
                    baseModifier,
                    0.0f,
                    0.0f,
                    horizontalPadding,
                    0.0f,
                    11,
                    null,
                ),
            ) }
            // Closes what was opened for the row, innermost first: a group, the row node, then two
            // more groups, leaving the outer column open for the divider.
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
            // The divider is a child of the outer column, drawn below the row.
            composerImpl.compose { HorizontalDivider() }
            GroupHelpers.closeGroups(composerImpl, false, true, false, false)
            // Ends the group opened before the item state was remembered, matching the first start
            // call of this method.
            composerImpl.endReplaceableGroup()
        }
    }
}

/** rememberUpdatedState as the compiled row calls it: a remembered state that holds the newest [value]. */
private fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> {
    var state: State<T>? = null
    // The result is captured from inside compose; the non-null assertion relies on compose running
    // the block before it returns.
    composer.compose { state = androidx.compose.runtime.rememberUpdatedState(value) }
    return state!!
}

/** A tap on a job item row: opens the job item's time dialog (the page's job item selection). */
class RowClickAction(private val fragment: MassTimeAssignmentFragment, private val item: State<MassAllocationJobItemData>) : () -> Unit {
    /**
     * item.value is read at tap time, so the fragment receives the newest item passed to the row.
     */
    override fun invoke() = fragment.onJobItemClicked(item.value)
}
