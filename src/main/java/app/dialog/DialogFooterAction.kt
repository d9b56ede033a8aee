/*
 * Renders the footer of the user message dialog as one button whose click goes to an
 * ActionClickHandler built from the same action, fragment and context this footer receives.
 */
package app.dialog

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose4.ButtonWithStringRes
import app.deeplink.UserMessageAction
import app.controls.ButtonColor

/**
 * Footer of the user message dialog: a single green button.
 */
class DialogFooterAction(
    val resources: UserMessageAction,
    val state: ActionDialogFragment,
    val context: Context,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        val btnColor = ButtonColor.Green
        // The label comes from a fixed string resource id rather than literal text, and the button
        // gets 8dp padding on every side.
        ButtonWithStringRes(
            onClick = ActionClickHandler(resources, state, context),
            modifier = Modifier.padding(8.dp),
            textRes = 2131952408,
            color = btnColor,
        )
    }
}
