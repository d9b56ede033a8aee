package app.schedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Applier
import a0.u1_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.timeAssignment.MassTimeAssignmentFragment
import kotlin.jvm.internal.Lambda
import l0.Z7_2
import o0.E1_2
import o0.V1_2
import o0.n2_2
import app.ui2.h4_2
import app.ui.screens.R3_2
import app.ui.screens.w2_2

// Content of one row in the mass allocation list.
class MassAssignmentRowContent(
    val rows: List<*>,
    val fragment: MassTimeAssignmentFragment,
) : Lambda<Unit>(4), (androidx.compose.foundation.lazy.a_2, Int, Composer, Int) -> Unit {
    /**
     * Builds one row: an outer column holding a clickable row with a title/subtitle column, a
     * duration column and a trailing item, and then a final call below the row.
     */
    override fun invoke(
        `$this$items`: androidx.compose.foundation.lazy.a_2,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Bits of changed that the caller left unset are filled in below from the composer's own
        // comparison of the arguments.
        var dirty = changed
        // The low bits cover the item-scope argument: 4 when g() reports it as changed and 2
        // otherwise.
        if ((changed and 0xe) == 0) {
            dirty = (if ((composer as Composer).g(`$this$items`)) 4 else 2) or changed
        }
        // The next bits cover index: 32 when e() reports it as changed and 16 otherwise.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if ((composer as Composer).e(index)) 32 else 16)
        }
        // The else branch is skipped only when the masked bits equal 146 and B() also agrees;
        // otherwise the row is emitted again.
        if ((dirty and 0x2db) == 146 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast fails unless every entry of rows is a MassAllocationJobItemData, and index
            // must be within rows.
            val item = rows[index] as MassAllocationJobItemData
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-260504804)
            // itemState is passed to RowClickAction, so a click acts on the state taken from this
            // item.
            val itemState = V1_2.j(item, composerImpl)
            composerImpl.startReplaceableGroup(-483455358)
            val baseModifier = Modifier.Companion
            val verticalArrangement = a0.l_2.c
            val startAlignment = B0.b_2.m
            val columnPolicy = a0.C_2.a(verticalArrangement, startAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val columnKeyHash = composerImpl.compositeKeyHash
            val columnLocals = composerImpl.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val columnContent = h4_2.a(baseModifier)
            // hasApplier is checked once and reused for every nested layout below, since the
            // applier does not change inside this call.
            val hasApplier = composerImpl.applier is Applier<*>
            if (!hasApplier) {
                invalidApplier()
                throw NullPointerException()
            }
            // Each layout node repeats the same order: create it when O is set, else reuse it with
            // l0(), then set the measure policy, the locals and the key hash.
            composerImpl.startReusableNode()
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
            // The key hash is written only for a new node or when K() differs, which avoids
            // redundant writes on recomposition.
            if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                B.h_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            B.h_2.v(0, columnContent, E1_2.box_impl(composerImpl), composerImpl, 2058660585)
            val rowAlignment = B0.b_2.k
            // The click handler goes on the row before the background and padding are added, so
            // the padded area is also clickable.
            val rowModifier =
                androidx.compose.foundation.a_2.`background_bw27NRU$default`(
                    androidx.compose.foundation.d_2.`clickable_XHw0xAI$default`(
                        baseModifier,
                        false,
                        null,
                        null,
                        RowClickAction(fragment, itemState),
                        7,
                        null,
                    ),
                    i4.b_2.t,
                    null,
                    2,
                    null,
                )
            // This adds 8 units of vertical padding and none horizontally.
            val paddedRowModifier =
                androidx.compose.foundation.layout.f_2.`padding_VpY3zN4$default`(rowModifier, 0.0f, 8f, 1, null)
            composerImpl.startReplaceableGroup(693286680)
            val rowPolicy = a0.s1_2.a(a0.l_2.a, rowAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val rowKeyHash = composerImpl.compositeKeyHash
            val rowLocals = composerImpl.currentCompositionLocalMap
            val rowContent = h4_2.a(paddedRowModifier)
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
                B.h_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            B.h_2.v(0, rowContent, E1_2.box_impl(composerImpl), composerImpl, 2058660585)
            val rowScope = u1_2.a
            // The text column and the duration column both take weight 1, so each gets half of the
            // width left after the trailing item.
            val textColumnModifier = a0.t1_2.`weight$default`(rowScope, baseModifier, 1.0f, false, 2, null)
            // This value is also reused as the end padding of the duration column and of the
            // trailing item.
            val horizontalPadding = 16f
            val paddedTextColumnModifier =
                androidx.compose.foundation.layout.f_2.`padding_VpY3zN4$default`(
                    textColumnModifier,
                    horizontalPadding,
                    0.0f,
                    2,
                    null,
                )
            composerImpl.startReplaceableGroup(-483455358)
            val textColumnPolicy = a0.C_2.a(verticalArrangement, startAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val textColumnKeyHash = composerImpl.compositeKeyHash
            val textColumnLocals = composerImpl.currentCompositionLocalMap
            val textColumnContent = h4_2.a(paddedTextColumnModifier)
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
                B.h_2.u(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
            }
            B.h_2.v(0, textColumnContent, E1_2.box_impl(composerImpl), composerImpl, 2058660585)
            Z7_2.b(
                item.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composerImpl, 0, 0, 131070,
            )
            // The subtitle is drawn at size 14; the title keeps the default size.
            val subtitleSize = geometry.D_2.c(14)
            Z7_2.b(
                item.subtitle, null, 0L, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composerImpl, 3072, 0, 131062,
            )
            // This closes the title/subtitle column before the duration column opens.
            B.h_2.y(composerImpl, false, true, false, false)
            val durationAlignment = B0.b_2.o
            // Only the end side gets padding here: the mask 11 leaves the third padding value, 16,
            // as the one passed explicitly.
            val durationColumnModifier =
                androidx.compose.foundation.layout.f_2.`padding_qDBjuR0$default`(
                    a0.t1_2.`weight$default`(rowScope, baseModifier, 1.0f, false, 2, null),
                    0.0f,
                    0.0f,
                    horizontalPadding,
                    0.0f,
                    11,
                    null,
                )
            composerImpl.startReplaceableGroup(-483455358)
            val durationColumnPolicy = a0.C_2.a(verticalArrangement, durationAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val durationColumnKeyHash = composerImpl.compositeKeyHash
            val durationColumnLocals = composerImpl.currentCompositionLocalMap
            val durationColumnContent = h4_2.a(durationColumnModifier)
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
                B.h_2.u(durationColumnKeyHash, composerImpl, durationColumnKeyHash, setKeyHash)
            }
            B.h_2.v(0, durationColumnContent, E1_2.box_impl(composerImpl), composerImpl, 2058660585)
            val durationTitle = w2_2.b(composerImpl, 2131953159)
            val titleAlign = p1.x_2.h
            val titleAlignElement = HorizontalAlignElement(durationAlignment)
            Z7_2.b(
                durationTitle, titleAlignElement, 0L, 0L, null, null, null, 0L, null, p1.x_2.box_impl(titleAlign),
                0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 130556,
            )
            // Duration is stored in seconds and shown in hours.
            val durationText = w2_2.a(2131951922, arrayOf<Any>(item.durationSeconds / 3600.0), composerImpl)
            val durationFontWeight = androidx.compose.ui.text.font.FontWeight.Bold
            val durationAlign = p1.x_2.h
            Z7_2.b(
                durationText, HorizontalAlignElement(durationAlignment), 0L, 0L, null, durationFontWeight, null, 0L,
                null, p1.x_2.box_impl(durationAlign), 0L, 0, false, 0, 0, null, null, composerImpl, 196608, 0,
                130524,
            )
            B.h_2.y(composerImpl, false, true, false, false)
            app.ui2.Y_2.i(
                androidx.compose.foundation.layout.f_2.`padding_qDBjuR0$default`(
                    baseModifier,
                    0.0f,
                    0.0f,
                    horizontalPadding,
                    0.0f,
                    11,
                    null,
                ),
                composerImpl,
                6,
            )
            // These t() calls close the groups and nodes opened above, innermost first; changing
            // their count or order unbalances the composer.
            composerImpl.endReplaceableGroup()
            composerImpl.endNode()
            composerImpl.endReplaceableGroup()
            composerImpl.endReplaceableGroup()
            R3_2.a(null, 0L, 0.0f, composerImpl, 0, 7)
            B.h_2.y(composerImpl, false, true, false, false)
            composerImpl.endReplaceableGroup()
        }
    }
}
