/*
 * Shows a user message, with its title and body resolved from action.route, as a dialog in two
 * layouts. The older one is built by hand from a rounded Column with a header, a scrollable body
 * and a footer, and the newer one hands the same parts to DialogScaffold. Closing clears the
 * message's notification when the route has an id, then dismisses the fragment if one was given.
 * The UserMessageDialogs object repeats the old layout's close steps as a plain function that
 * takes the Context explicitly.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.deeplink.UserMessageAction
import app.notifications.dismissNotification
import app.theme.ThemeColors
import app.paging.resolve
import app.ui.compose2.ScrollableColumnWithShadows
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold

@Composable
fun OldUserMessageNotificationDialogLayout(action: UserMessageAction, dialog: ActionDialogFragment?) {
    // The context is captured here because the click lambdas below need it for dismissNotification
    // and can't read composition locals themselves.
    val context = LocalContext.current

    // Clears the message's notification (if any) and closes the dialog
    fun dismiss() {
        action.route.id?.let {
            dismissNotification(context, it)
        }
        dialog?.dismiss()
    }

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6))
            .background(ThemeColors.dialogBackground)
            .fillMaxWidth()
    ) {
        DialogHeader(
            title = action.route.title.resolve(),
            onClose = { dismiss() }
        )
        // Weight with fill = false lets the body shrink around short text but stops long text from
        // pushing the footer off; the 120dp minimum keeps a short message from collapsing.
        ScrollableColumnWithShadows(
            modifier = Modifier
                .weight(1f, fill = false)
                .defaultMinSize(minHeight = 120.dp)
                .fillMaxWidth()
        ) {
            Text(action.route.msg.resolve())
        }
        DialogFooter {
            TextButton(onClick = { dismiss() }) {
                Text(stringResource(android.R.string.ok))
            }
        }
    }
}

@Composable
fun UserMessageDialogContent(action: UserMessageAction, dialog: ActionDialogFragment?) {
    val context = LocalContext.current
    // Only the header's close clears the notification here; the OK button in the footer just
    // dismisses the fragment.
    DialogScaffold(
        title = action.route.title.resolve(),
        onClose = {
            action.route.id?.let {
                dismissNotification(context, it)
            }
            dialog?.dismiss()
        },
        content = {
            Text(action.route.msg.resolve())
        },
        footer = {
            TextButton(onClick = { dialog?.dismiss() }) {
                Text(stringResource(android.R.string.ok))
            }
        },
        scrollable = true,
        horizontalPadding = PaddingValues(10.dp),
        verticalArrangement = Arrangement.Center
    )
}

/** Dismiss actions of the user message dialog layouts, for the click classes that hold them. */
object UserMessageDialogs {
    /** The close of OldUserMessageNotificationDialogLayout: clears the message's notification, then closes the dialog. */
    fun OldUserMessageNotificationDialogLayoutDismiss4(action: UserMessageAction, dialog: ActionDialogFragment?, context: android.content.Context) {
        // These are the same steps as the old layout's local dismiss, with the context passed in
        // since this runs outside composition.
        action.route.id?.let {
            dismissNotification(context, it)
        }
        dialog?.dismiss()
    }
}
