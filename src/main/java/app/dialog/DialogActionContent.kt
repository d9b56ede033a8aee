package app.dialog

import androidx.compose.runtime.Composer
import app.deeplink.UserMessageAction
import compose.compose

/**
 * Recomposition entry for the user message dialog: index 0 recomposes
 * [UserMessageDialogContent], any other index [UserMessageDialogLayout].
 */
class DialogActionContent(
    val action: UserMessageAction,
    val state: ActionDialogFragment,
    val flags: Int,
    val index: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming changed mask is ignored. The captured flags are forced to include bit 1 so the
     * recomposed content re-evaluates instead of skipping.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> composer.compose { UserMessageDialogContent(action, state) }
            else -> composer.compose { OldUserMessageNotificationDialogLayout(action, state) }
        }
    }
}
