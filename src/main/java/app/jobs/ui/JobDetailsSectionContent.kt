// Compose internals (ComposeUiNode, invalidApplier, the layout materializer) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.jobs.ui

import app.ui.screens.StringResources
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Applier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.controls.ExpandableControls
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import java.util.Locale
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import compose.asComposable
import composeutil.GroupHelpers
import composeutil.MeasurePolicies
import composeutil.ModifierCalls
import material.Texts

/**
 * Composable content for the phase section of job details, taking visible as its argument. When
 * visible it draws a tappable row with a selection toggle and a label; when hidden it draws only a
 * prompt.
 */
class JobDetailsSectionContent(
    private val fragment: JobDetailsFragment,
    private val isSelected: Boolean,
) : Function3<Boolean, Composer?, Int, Unit> {
    public override operator fun invoke(visible: Boolean, composer: Composer?, changed: Int) {
        var dirty = changed
        // When the caller passed no change bits for visible (bits under 0xe are zero), the
        // composer compares visible with its stored value. It then ORs in 4 if the value changed
        // or 2 if it did not.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as Composer).changed(visible)) 4 else 2)
        }
        // For example, changed 16 with visible unchanged gives dirty 18, and 18 masked with 0x5b
        // stays 18, so a skipping composer skips. If visible changed, dirty is 20, the mask yields
        // 16, and the content is drawn again.
        if ((dirty and 0x5b) == 18 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else if (visible) {
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-434142334)
            val verticalAlignment = Alignment.CenterVertically
            val modifierCompanion = Modifier.Companion
            // Tapping anywhere on the row calls the fragment's hideKeyboard; selection is changed
            // only through the toggle below.
            val rowModifier = ModifierCalls.clickable(
                modifierCompanion,
                false,
                null,
                null,
                { fragment.hideKeyboard() },
                7,
                null,
            )
            // Row layout node: measure policy, node creation and content
            composerImpl.startReplaceableGroup(693286680)
            // The row places its children from the start edge and centers them vertically.
            val measurePolicy = MeasurePolicies.row(Arrangement.Start, verticalAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val content = materializerOf(rowModifier)
            // The layout node needs the composer's applier to be an Applier. Otherwise
            // invalidApplier is called and a NullPointerException is thrown before any node is
            // touched.
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // On first insertion a new node is created from ComposeUiNode.Constructor. On
            // recomposition the existing node is reused, and only its measure policy, composition
            // locals and key hash are set again below.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when the node is new or when the remembered value differs
            // from compoundKeyHash, so an unchanged position does not rewrite it.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                GroupHelpers.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            // Runs the content materialized from the row modifier, including its click handler,
            // against the node before the row's children are composed.
            content.asComposable<(SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit>().invoke(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            val checkboxModifier = ModifierCalls.padding(
                modifierCompanion,
                0f,
                0f,
                8f,
                0f,
                11,
                null,
            )
            // The toggle shows isSelected and forwards every new value to setPhasesSelected. What
            // it shows changes only when a new isSelected is passed into this class.
            ExpandableControls.ExpandableItem(
                isSelected,
                { newValue: Boolean -> fragment.setPhasesSelected(newValue) },
                checkboxModifier,
                false,
                null,
                composerImpl,
                384,
                24,
            )
            // The label names the other mode: with phases selected it offers to show all phases,
            // otherwise to show the selected ones. Locale.ROOT keeps the uppercasing independent
            // of the device locale.
            val selectedTextID: String = if (isSelected) {
                composerImpl.startReplaceableGroup(959401009)
                val text = StringResources.stringResource(composerImpl, R.string.show_all_phases).uppercase(Locale.ROOT)
                composerImpl.endReplaceableGroup()
                text
            } else {
                composerImpl.startReplaceableGroup(959474355)
                val text = StringResources.stringResource(composerImpl, R.string.show_selected_phases).uppercase(Locale.ROOT)
                composerImpl.endReplaceableGroup()
                text
            }
            Texts.text(
                selectedTextID,
                null,
                ThemeColors.textColor,
                0L,
                null,
                androidx.compose.ui.text.font.FontWeight.Bold,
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
                196608,
                0,
                131034,
            )
            // The row's groups and node are passed to GroupHelpers.closeGroups here, before the
            // outer group of this branch is ended on the next line.
            GroupHelpers.closeGroups(composerImpl, false, true, false, false)
            composerImpl.endReplaceableGroup()
        } else {
            val composerImpl = composer as Composer
            // The hidden state has no toggle or click handling, only the select_phase_icon prompt
            // in bold at 18sp.
            composerImpl.startReplaceableGroup(-433589263)
            val prompt = StringResources.stringResource(composerImpl, R.string.select_phase_icon)
            Texts.text(
                prompt,
                ModifierCalls.padding(Modifier.Companion, 24f, 12f),
                ThemeColors.textColor,
                18.sp,
                null,
                androidx.compose.ui.text.font.FontWeight.Bold,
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
                199728,
                0,
                131024,
            )
            composerImpl.endReplaceableGroup()
        }
    }
}
