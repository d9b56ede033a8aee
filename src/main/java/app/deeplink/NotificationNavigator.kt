package app.deeplink

import app.dialog.ActionDialogFragment
import app.dialog.MessageDialogFragment

import app.pdf.listeners.NavigationAcceptListener

import app.schedule.ui.TimelogDetail

import app.schedule2.TimeclockCallback

import app.style.DialogStyle

import com.alritor.crewtracksandroid.models.unsynced.Notification

import androidx.fragment.app.FragmentActivity

/**
 * Marks the notification read before showing any dialog, so it counts as read even if dismissed.
 */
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
      // User messages get their own dialog with no accept callback.
      ActionDialogFragment(navigationAction)
          .show(activity.getSupportFragmentManager(), "user message notification")
    } else {
      val message: NotificationMessage = navigationAction.route
      val dialog = MessageDialogFragment(message.title, message.msg, DialogStyle.DEFAULT, null)
      // Plain message actions have only a primary button and no navigation; other actions navigate
      // through onAccept on accept.
      val isMessageAction = navigationAction is MessageNavigationAction
      dialog.configurePrimaryButton(
          if (isMessageAction) TimelogDetail(24) else NavigationAcceptListener(
              6,
              navigationAction,
              onAccept
          )
      )
      dialog.configureSecondaryButton(if (isMessageAction) null else TimelogDetail(25))
      dialog.onDismiss = TimeclockCallback(11, navigationAction, activity)
      dialog.show(activity.getSupportFragmentManager(), "notification navigation")
    }
  }
}
