/*
 * Queued action adding preformatted date and time strings; other base arguments null.
 */
package app.deeplink

class UserMessageAction(msg: NotificationMessage, val date: String, val time: String) :
  QueuedAction(msg, null, null)
