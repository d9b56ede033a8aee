// Compose internals (updateChangedFlags, ComposeUiNode, ComposerImpl) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.materials.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.compose.ComposeOutlines
import app.selection.model.CrewMember
import app.selection.model.LoadedState
import app.ui2.LayoutNodeHelper

/**
 * Content for an animated switch between states: a non-null LoadedState shows the grouped picker
 * built from its title, items and selection, while null lays out a column holding the caller's
 * layout and then a loading indicator that receives animated and onRetry.
 */
class AnimatedSelectionContent(
    val content: (CrewMember, Boolean) -> Unit,
    val onBack: () -> Unit,
    layout: ComposableLambda,
    val animated: Boolean,
    val onRetry: () -> Unit
) : Function4<AnimatedContentScope, LoadedState?, Composer, Int, Unit> {

    /**
     * The constructor's ComposableLambda typed as a column-scoped composable, so it can be invoked
     * directly as a child of the column node built below.
     */
    val layout: Function3<ColumnScope, Composer, Int, Any?> = layout

    val titleRes: Int = 2131951712

    /**
     * Each branch opens its own replaceable group key, so flipping between null and loaded state
     * discards one subtree and builds the other instead of reusing its slots.
     */
    override fun invoke(a: AnimatedContentScope, state: LoadedState?, composer: Composer, f: Int) {
        if (state != null) {
            composer.startReplaceableGroup(-970689540)
            composer.startReplaceableGroup(-169850062)
            val contentChanged = composer.changed(content)
            var onPick = composer.rememberedValue()
            // Composer.Empty marks first composition; after that the SelectionRelay is rebuilt
            // only when content compares as changed, so the picker gets the same callback object
            // between passes.
            if (contentChanged || onPick === Composer.Empty) {
                onPick = SelectionRelay(content, 1)
                composer.updateRememberedValue(onPick)
            }
            composer.endReplaceableGroup()
            val items = state.items
            SelectionPickers.groupedPicker(
                state.title,
                items,
                state.selection,
                onPick as (Any?, Any?) -> Unit,
                onBack,
                composer,
                100958208
            )
            composer.endReplaceableGroup()
        } else {
            // No loaded state: lay out the column with the caller's content and the loading indicator.
            composer.startReplaceableGroup(-970261554)
            composer.startReplaceableGroup(-483455358)
            val modifier: Modifier = Modifier
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
            composer.startReplaceableGroup(-1323940314)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val materializer = LayoutNodeHelper.materializerOf(modifier)
            // invalidApplier is reached only when the composer's applier is not an Applier, before
            // any node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // Inserting means the node is new and is built from the ComposeUiNode constructor;
            // otherwise the node already in the slot is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on insertion, or when the remembered hash differs from the
            // current one.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOutlines.materialize(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // Children are emitted in this order, so the caller's layout sits above the loading
            // indicator.
            layout.invoke(ColumnScopeInstance, composer, 6)
            SelectionPickers.loadingIndicator(animated, titleRes, onRetry, composer, 3072)
            // Ends the groups and node opened in this branch; each start above must be matched
            // here.
            ComposeOutlines.closeGroups(composer, false, true, false, false)
            composer.endReplaceableGroup()
        }
    }
}
