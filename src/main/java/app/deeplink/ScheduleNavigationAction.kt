/*
 * Passes message, schedule id and receive time straight to QueuedAction.
 */
package app.deeplink

class ScheduleNavigationAction : QueuedAction {
  constructor(
    msg: NotificationMessage,
    scheduleId: Int?,
    receivedTimepoint: Long?
  ) : super(msg, scheduleId, receivedTimepoint)
}
