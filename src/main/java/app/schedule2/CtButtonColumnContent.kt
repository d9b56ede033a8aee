package app.schedule2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.timeAssignment.MassTimeAssignmentFragment
import app.ui.screens.w2_2

// Buttons shown in the CtButtonColumn, each only when enabled in the state.
class CtButtonColumnContent(
    val state: MassAllocationData,
    val fragment: MassTimeAssignmentFragment,
) : (a0.D_2, Composer, Int) -> Unit {
    /**
     * Each button sits in its own flag check, so either one, both or neither may appear.
     */
    override fun invoke(
        `$this$CtButtonColumn`: a0.D_2,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            // This group wraps only the primary button, and the t(false) after the check closes
            // it.
            composerImpl.startReplaceableGroup(1514654521)
            if (state.showPrimaryButton) {
                val label = w2_2.b(composerImpl, 2131951709)
                val icon = b1.e_2.a(composerImpl, 2131230930)
                val color = k4.a_2.Green
                val modifier =
                    androidx.compose.foundation.layout.g_2.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                // Passing 1 to MassAssignmentAction selects the primary action.
                app.ui.compose4.X_2.a(
                    MassAssignmentAction(fragment, 1), modifier, label, 0, icon, color, false, null, composerImpl,
                    229424, 200,
                )
            }
            composerImpl.endReplaceableGroup()
            if (state.showSecondaryButton) {
                val label = w2_2.b(composerImpl, 2131951737)
                val icon = b1.e_2.a(composerImpl, 2131230935)
                val color = k4.a_2.Blue
                val modifier =
                    androidx.compose.foundation.layout.g_2.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null)
                // Passing 2 to MassAssignmentAction selects the secondary action.
                app.ui.compose4.X_2.a(
                    MassAssignmentAction(fragment, 2), modifier, label, 0, icon, color, false, null, composerImpl,
                    229424, 200,
                )
            }
        }
    }
}
