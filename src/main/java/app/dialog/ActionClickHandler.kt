/*
 * Two zero-argument callables bound to one UserMessageAction, an optional ActionDialogFragment and
 * a Context, meant to be used as click callbacks. The click handler clears the action's
 * notification and closes the dialog; the dismiss handler hands all three values to
 * UserMessageDialogs.
 */
package app.dialog

import android.content.Context
import app.deeplink.UserMessageAction
import app.notifications.dismissNotification

class ActionClickHandler(
    val action: UserMessageAction,
    val actionDialog: ActionDialogFragment?,
    val context: Context
) : () -> Unit {
    override operator fun invoke() {
        val id = action.route.id
        // A null route id skips clearing the notification, but the dialog is still closed.
        if (id != null) {
            dismissNotification(context, id)
        }
        actionDialog?.dismiss()
    }
}

class ActionDismissHandler(
    val action: UserMessageAction,
    val actionDialog: ActionDialogFragment?,
    val context: Context
) : () -> Unit {
    override operator fun invoke() {
        UserMessageDialogs.OldUserMessageNotificationDialogLayoutDismiss4(
            action,
            actionDialog,
            context
        )
    }
}
