/*
 * Marks the action's notification read by guid, then shows one dialog. A UserMessageAction gets an
 * ActionDialogFragment built from the action; any other action gets a MessageDialogFragment with
 * the message title and body. A MessageNavigationAction's dialog gets an empty primary
 * configuration and a null secondary one, while other actions get a viewDetails primary button
 * wired to onAccept and a dismiss secondary button.
 */
package app.deeplink

import app.dialog.ActionDialogFragment
import app.dialog.MessageDialogFragment

import com.alritor.crewtracksandroid.R

import com.alritor.crewtracksandroid.models.unsynced.Notification

import androidx.fragment.app.FragmentActivity

object NotificationNavigator {
  fun showNavigation(
    activity: FragmentActivity,
    navigationAction: QueuedAction,
    onAccept: () -> Unit
  ) {
    // Mark as read
    Notification.markRead(navigationAction.route.guid)
    // Present dialog
    if (navigationAction is UserMessageAction) {
      ActionDialogFragment(navigationAction)
          .show(activity.getSupportFragmentManager(), "user message notification")
    } else {
      val message: NotificationMessage = navigationAction.route
      val dialog = MessageDialogFragment(message.title, message.msg)
      val isMessageAction = navigationAction is MessageNavigationAction
      // (lost lambda classes TimelogDetail(24/25), NavigationAcceptListener(6), TimeclockCallback(11)
      // written here from what the dialog needs; the onDismiss role of TimeclockCallback(11) is unknown)
      dialog.configurePrimaryButton(
          if (isMessageAction) { { _ -> } } else { { button ->
              button.textRes = R.string.viewDetails
              // onAccept is reachable only from this button.
              button.onClick = onAccept
          } }
      )
      dialog.configureSecondaryButton(if (isMessageAction) null else { { textRes = R.string.dismiss } })
      dialog.show(activity.getSupportFragmentManager(), "notification navigation")
    }
  }
}
