// Compose internals (ComposeUiNode, invalidApplier, the layout materializer) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.schedule2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.timeAssignment.MassTimeAssignmentFragment
import material.Texts
import androidx.compose.runtime.SkippableUpdater
import compose.compose
import androidx.compose.ui.layout.materializerOf
import androidx.compose.material3.HorizontalDivider
import app.ui.screens.StringResources
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import compose.asComposable
import components.CtButtonColumn
import composeutil.GroupHelpers
import composeutil.MeasurePolicies

// List header item: an empty-state message when there are no items, then the action buttons.
class AssignmentListContent(
    val state: MassAllocationData,
    val fragment: MassTimeAssignmentFragment,
) : (androidx.compose.foundation.lazy.LazyItemScope, Composer, Int) -> Unit {
    /**
     * Builds a single Column node by hand, then emits inside it the empty-state text when there
     * are no job items, the CtButtonColumn and a HorizontalDivider, in that order.
     */
    override fun invoke(
        `$this$item`: androidx.compose.foundation.lazy.LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the masked change bits equal 16 and the composer is skipping; for
        // example changed = 0x10 gives 0x10 and 0x51 = 16 and may skip, while 0x11 gives 17 and
        // always recomposes.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-483455358)
            val baseModifier = Modifier.Companion
            val columnPolicy = MeasurePolicies.column(Arrangement.Top, Alignment.Start, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val locals = composerImpl.currentCompositionLocalMap
            val constructor = ComposeUiNode.Constructor
            val content = materializerOf(baseModifier)
            // Node creation needs an Applier; without one, invalidApplier is called and the method
            // stops with an exception before any node is started.
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // On first composition a new ComposeUiNode is created from the constructor; on
            // recomposition the node already in the slot table is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            // Updater.set writes the measure policy and the composition locals to the node only
            // when inserting or when the value differs from the remembered one.
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is pushed to the node only on insert or when it no longer
            // matches the remembered hash, so recompositions with the same key skip this write.
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                GroupHelpers.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            GroupHelpers.materializeNode(0, content, SkippableUpdater(composerImpl), composerImpl, 2058660585)
            // The empty-state text sits in its own replaceable group, so showing or hiding it does
            // not shift the slots of the buttons and divider that follow.
            composerImpl.startReplaceableGroup(-1409542845)
            if (state.jobItems.isEmpty()) {
                val emptyText = StringResources.stringResource(composerImpl, 2131953195)
                val emptyTextAlign = TextAlign.Center
                val messageModifier =
                    baseModifier.background(
                            Color.White,
                        ).fillMaxWidth(
                        1.0f,
                    )
                // Worked case: with both buttons hidden the text gets 16 dp of bottom padding;
                // with either button shown the bottom padding is 0.
                val padding = 16f
                // No bottom padding when action buttons follow.
                val bottomPadding = if (!state.showPrimaryButton && !state.showSecondaryButton) padding else 0f
                // Top padding is fixed at 24 dp and both sides at 16 dp, and the text is centred
                // across the full white-backed width; the remaining style arguments stay at zero
                // or null.
                Texts.text(
                    emptyText,
                    messageModifier.padding(padding.dp, 24.dp, padding.dp, bottomPadding.dp),
                    0L, 0L, null, null, null, 0L, null, emptyTextAlign, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 0, 0, 130556,
                )
            }
            composerImpl.endReplaceableGroup()
            // The button column's children come from CtButtonColumnContent, which reads the same
            // state to decide which buttons appear.
            composerImpl.compose { CtButtonColumn(content = composableLambda(composerImpl, 949149554, true, CtButtonColumnContent(state, fragment)).asComposable()) }
            // The divider is emitted last, below the buttons, inside the same column.
            composerImpl.compose { HorizontalDivider() }
            // Closes the node and the groups opened for the column, so every start call above is
            // matched before the method returns.
            GroupHelpers.closeGroups(composerImpl, false, true, false, false)
        }
    }
}
