package app.jobs.ui

import app.ui.screens.StringResources
import androidx.compose.runtime.Updater
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Applier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.controls.ExpandableControls
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import java.util.Locale

/**
 * Row content for the phase section; when visible it shows a selection toggle and a label,
 * otherwise a prompt to select a phase.
 */
class JobDetailsSectionContent(
    private val fragment: JobDetailsFragment,
    private val isSelected: Boolean,
) : Function3<Boolean, Composer?, Int, Unit> {
    public override operator fun invoke(visible: Boolean, composer: Composer?, changed: Int) {
        var dirty = changed
        // When the caller gave no change state for visible, the bits are derived by comparing
        // against the remembered value (4 means changed, 2 means same).
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as Composer).h(visible)) 4 else 2)
        }
        // Skips when visible is unchanged and the composer can skip.
        if ((dirty and 0x5b) == 18 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else if (visible) {
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-434142334)
            val verticalAlignment = B0.b_2.k
            val modifierCompanion = Modifier.Companion
            // Tapping anywhere on the row hides the keyboard.
            val rowModifier = androidx.compose.foundation.d_2.`clickable_XHw0xAI$default`(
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
            val measurePolicy = a0.s1_2.a(a0.l_2.a, verticalAlignment, composerImpl)
            composerImpl.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composerImpl.compositeKeyHash
            val localMap = composerImpl.currentCompositionLocalMap
            val nodeFactory = ComposeUiNode.Constructor
            val content = modifierMaterializerOf(rowModifier)
            // The row can only be emitted into the expected applier type; any other applier
            // throws.
            if (composerImpl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // Inserting builds a fresh layout node; otherwise the existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written on insert or when the stored value differs, so
            // unchanged recompositions avoid the write.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                B.h_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            content.invoke(o0.E1_2.box_impl(composerImpl), composerImpl, 0)
            composerImpl.startReplaceableGroup(2058660585)
            val checkboxModifier = androidx.compose.foundation.layout.f_2.`padding_qDBjuR0$default`(
                modifierCompanion,
                0f,
                0f,
                8f,
                0f,
                11,
                null,
            )
            // Toggling forwards the new value to the fragment; isSelected itself is not changed
            // here.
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
            // The label names the opposite mode: selected shows "show all", unselected shows "show
            // selected". It is uppercased with the root locale so casing does not depend on the
            // device language.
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
            l0.Z7_2.b(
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
            // Closes the groups and node opened for the row, in reverse order of opening.
            B.h_2.y(composerImpl, false, true, false, false)
            composerImpl.endReplaceableGroup()
        } else {
            val composerImpl = composer as Composer
            composerImpl.startReplaceableGroup(-433589263)
            val prompt = StringResources.stringResource(composerImpl, R.string.select_phase_icon)
            l0.Z7_2.b(
                prompt,
                androidx.compose.foundation.layout.f_2.g(Modifier.Companion, 24f, 12f),
                ThemeColors.textColor,
                geometry.D_2.c(18),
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
