package app.jobs.ui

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
            dirty = changed or (if ((composer as o0.w_2).h(visible)) 4 else 2)
        }
        // Skips when visible is unchanged and the composer can skip.
        if ((dirty and 0x5b) == 18 && (composer as o0.w_2).B()) {
            composer.P()
        } else if (visible) {
            val composerImpl = composer as o0.w_2
            composerImpl.W(-434142334)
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
            composerImpl.W(693286680)
            val measurePolicy = a0.s1_2.a(a0.l_2.a, verticalAlignment, composerImpl)
            composerImpl.W(-1323940314)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.p()
            val nodeFactory = W0.s_2.b
            val content = x6.h4_2.a(rowModifier)
            // The row can only be emitted into the expected applier type; any other applier
            // throws.
            if (composerImpl.a !is o0.e_2) {
                o0.m_2.a()
                throw NullPointerException()
            }
            composerImpl.Z()
            // Inserting builds a fresh layout node; otherwise the existing node is reused.
            if (composerImpl.O) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.l0()
            }
            o0.n2_2.a(W0.s_2.f, measurePolicy, composerImpl)
            o0.n2_2.a(W0.s_2.e, localMap, composerImpl)
            val setCompositeKeyHash = W0.s_2.i
            // The composite key hash is written on insert or when the stored value differs, so
            // unchanged recompositions avoid the write.
            if (composerImpl.O || composerImpl.K() != compositeKeyHash) {
                B.h_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            content.invoke(o0.E1_2.box_impl(composerImpl), composerImpl, 0)
            composerImpl.W(2058660585)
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
                composerImpl.W(959401009)
                val text = y6.w2_2.b(composerImpl, R.string.show_all_phases).uppercase(Locale.ROOT)
                composerImpl.t(false)
                text
            } else {
                composerImpl.W(959474355)
                val text = y6.w2_2.b(composerImpl, R.string.show_selected_phases).uppercase(Locale.ROOT)
                composerImpl.t(false)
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
            composerImpl.t(false)
        } else {
            val composerImpl = composer as o0.w_2
            composerImpl.W(-433589263)
            val prompt = y6.w2_2.b(composerImpl, R.string.select_phase_icon)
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
            composerImpl.t(false)
        }
    }
}
