// Compose internals (updateChangedFlags, ComposeUiNode, ComposerImpl) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.equipment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalFocusManager
import app.ui.compose2.PanelKt
import app.ui.helpers.ComposeOps
import app.ui.lambda.ComposableLambdaFactory
import app.ui.modifiers.ShapeModifiers
import app.ui.runtime.NodeUpdater
import app.ui.shapes.CornerShapes
import app.ui.theme.AppColors
import app.ui2.DialogComposables

/**
 * Two entry points that render the equipment time dialog, one through CtDialog and one as a column
 * built inline.
 */
object PhaseSections {

    fun PhaseHeader(
        data: EquipmentTimeDialogData,
        position: Int,
        dialog: EquipmentTimeDialog?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer
        composerImpl.startRestartGroup(1741285768)
        // Bit 4 of defaults means no dialog was supplied, so callbacks receive null instead of the
        // argument.
        val onDialog = if ((defaults and 4) != 0) null else dialog
        val focusManager = composerImpl.consume(LocalFocusManager)
        // The title joins equipment name and code, for example "Loader (L-12)".
        DialogComposables.CtDialog(
            "${data.equipment.name} (${data.equipment.code})",
            DialogCallbackHandler(onDialog, 0),
            ComposableLambdaFactory.create(
                composerImpl,
                -1094120665,
                EquipmentTimeDialogContentLambda(data, position, onDialog)
            ),
            ComposableLambdaFactory.create(composerImpl, 1904842136, EquipmentTimeDialogFooterLambda(onDialog)),
            Modifier.pointerInput(Unit, ClearFocusOnTap(focusManager, null)),
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            0L,
            composerImpl,
            3456,
            0,
            8160
        )
        // The restart scope re-invokes this function with the same arguments; selector 0 picks
        // PhaseHeader, and 1 below picks PhaseRow.
        composerImpl.endRestartGroup()
            ?.updateScope(PhaseSectionsRestarter(data, position, onDialog, changed, defaults, 0))
    }

    fun PhaseRow(
        data: EquipmentTimeDialogData,
        position: Int,
        dialog: EquipmentTimeDialog?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer
        composerImpl.startRestartGroup(315875325)
        val onDialog = if ((defaults and 4) != 0) null else dialog
        val focusManager = composerImpl.consume(LocalFocusManager)
        val modifier = Modifier
        // Shape is applied before background so the background is drawn within the 6 percent
        // rounded corners.
        val columnModifier = ShapeModifiers.withShape(modifier, CornerShapes.fromPercent(6))
            .background(AppColors.background)
            .fillMaxWidth()
            .pointerInput(Unit, ClearFocusOnTapVariant(focusManager, null))
        composerImpl.startReplaceableGroup(-483455358)
        val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val factory = ComposeUiNode.Constructor
        val materializer = modifierMaterializerOf(columnModifier)
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdater.set(ComposeUiNode.SetMeasurePolicy, measurePolicy, composerImpl)
        NodeUpdater.set(ComposeUiNode.SetResolvedCompositionLocals, localMap, composerImpl)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeOps.updateNode(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeOps.invoke(0, materializer, SkippableUpdater(composerImpl), composerImpl, 2058660585)
        DialogComposables.DialogHeader(
            "${data.equipment.name} (${data.equipment.code})",
            null,
            null,
            0L,
            DialogCallbackHandler(onDialog, 1),
            composerImpl,
            0,
            14
        )
        // Mirrors the weight modifier's own check that a weight is positive; 1.0 always passes.
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
        }
        // A weight of 1 gives the scrollable column all the height left after the header and
        // footer.
        val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), false)
        PanelKt.ScrollableColumnWithShadows(
            weightElement,
            null,
            null,
            null,
            null,
            0.0f,
            null,
            false,
            ComposableLambdaFactory.create(composerImpl, -1814586790, ScrollableColumnContent(data, position, onDialog)),
            composerImpl,
            100663296,
            254
        )
        DialogComposables.DialogFooter(
            ComposableLambdaFactory.create(composerImpl, -182393857, OldCtDialogFooter(onDialog)),
            composerImpl,
            6
        )
        // Ends the column node and the restart group together; the returned scope is null when
        // nothing needs to restart.
        ComposeOps.endRestartNode(composerImpl, false, true, false, false)
            ?.updateScope(PhaseSectionsRestarter(data, position, onDialog, changed, defaults, 1))
    }
}
