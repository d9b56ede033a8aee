/*
 * Queued action holding only a message; both other base arguments are null.
 */
package app.deeplink

class MessageNavigationAction(msg: NotificationMessage) : QueuedAction(msg, null, null) {
}
