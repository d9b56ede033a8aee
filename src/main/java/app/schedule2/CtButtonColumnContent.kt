/*
 * Supplies the children of the CtButtonColumn that AssignmentListContent emits: a green full-width
 * confirm button when showPrimaryButton is set and a blue one when showSecondaryButton is set,
 * each with its own label and icon. A click on either button runs a MassTimeAssignmentAction built
 * from the fragment and a selector value.
 */
package app.schedule2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.timeAssignment.MassTimeAssignmentFragment
import app.ui.screens.StringResources
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.painterResource
import app.controls.ButtonColor
import app.ui.compose4.ConfirmButton
import compose.compose

// Buttons shown in the CtButtonColumn, each only when enabled in the state.
class CtButtonColumnContent(
    val state: MassAllocationData,
    val fragment: MassTimeAssignmentFragment,
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        `$this$CtButtonColumn`: androidx.compose.foundation.layout.ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the masked change bits equal 16 and the composer is skipping, as in
        // AssignmentListContent.
        if ((changed and 0x51) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val composerImpl = composer as Composer
            // The primary button is wrapped in a replaceable group, so its presence or absence
            // does not move the slots of the secondary button.
            composerImpl.startReplaceableGroup(1514654521)
            if (state.showPrimaryButton) {
                val label = StringResources.stringResource(composerImpl, 2131951709)
                val icon = 2131230930
                val color = ButtonColor.Green
                val modifier =
                    Modifier.Companion.fillMaxWidth()
                // Passing 1 to MassTimeAssignmentAction selects the primary action.
                composerImpl.compose { ConfirmButton(
                    MassTimeAssignmentAction(fragment, 1) as () -> Unit, modifier, label, icon = painterResource(icon), color = color,
                ) }
            }
            composerImpl.endReplaceableGroup()
            // The secondary button is checked on its own, so both, one or neither button may
            // appear.
            if (state.showSecondaryButton) {
                val label = StringResources.stringResource(composerImpl, 2131951737)
                val icon = 2131230935
                val color = ButtonColor.Blue
                val modifier =
                    Modifier.Companion.fillMaxWidth()
                // Passing 2 to MassTimeAssignmentAction selects the secondary action.
                composerImpl.compose { ConfirmButton(
                    MassTimeAssignmentAction(fragment, 2) as () -> Unit, modifier, label, icon = painterResource(icon), color = color,
                ) }
            }
        }
    }
}
