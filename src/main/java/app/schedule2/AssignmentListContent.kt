package app.schedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.timeAssignment.MassTimeAssignmentFragment
import l0.Z7_2
import o0.E1_2
import o0.n2_2
import app.ui2.h4_2
import app.ui.screens.R3_2
import app.ui.screens.w2_2

// List header item: an empty-state message when there are no items, then the action buttons.
class AssignmentListContent(
    val state: MassAllocationData,
    val fragment: MassTimeAssignmentFragment,
) : (androidx.compose.foundation.lazy.a_2, Composer, Int) -> Unit {
    /**
     * Emits one column: the empty-state text, shown only when there are no items, followed by the
     * button column.
     */
    override fun invoke(
        `$this$item`: androidx.compose.foundation.lazy.a_2,
        composer: Composer,
        changed: Int,
    ) {
        // This skips only when the masked bits equal 16 and B() agrees; otherwise the column is
        // emitted.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-483455358)
            val baseModifier = Modifier.Companion
            val columnPolicy = a0.C_2.a(a0.l_2.c, B0.b_2.m, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compositeKeyHash
            val locals = composerImpl.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val content = h4_2.a(baseModifier)
            // Without the expected applier, the node cannot be created, so this throws before any
            // node is emitted.
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                B.h_2.u(keyHash, composerImpl, keyHash, setKeyHash)
            }
            B.h_2.v(0, content, E1_2.box_impl(composerImpl), composerImpl, 2058660585)
            composerImpl.startReplaceableGroup(-1409542845)
            // An empty items list is the only case that shows the message.
            if (state.items.isEmpty()) {
                val emptyText = w2_2.b(composerImpl, 2131953195)
                val emptyTextAlign = p1.x_2.e
                val messageModifier =
                    androidx.compose.foundation.layout.g_2.`fillMaxWidth$default`(
                        androidx.compose.foundation.a_2.`background_bw27NRU$default`(
                            baseModifier,
                            i4.b_2.n,
                            null,
                            2,
                            null,
                        ),
                        0.0f,
                        1,
                        null,
                    )
                val padding = 16f
                // No bottom padding when action buttons follow.
                val bottomPadding = if (!state.showPrimaryButton && !state.showSecondaryButton) padding else 0f
                Z7_2.b(
                    emptyText,
                    androidx.compose.foundation.layout.f_2.h(messageModifier, padding, 24f, padding, bottomPadding),
                    0L, 0L, null, null, null, 0L, null, p1.x_2.box_impl(emptyTextAlign), 0L, 0, false, 0, 0, null,
                    null, composerImpl, 0, 0, 130556,
                )
            }
            // This closes the group opened just before the isEmpty check, whichever branch ran.
            composerImpl.endReplaceableGroup()
            app.ui2.N_2.a(composableLambda(composerImpl, 949149554, true, CtButtonColumnContent(state, fragment)), composerImpl, 6)
            R3_2.a(null, 0L, 0.0f, composerImpl, 0, 7)
            B.h_2.y(composerImpl, false, true, false, false)
        }
    }
}
