/*
 * Base for queued navigation carrying route, resource id and group id.
 */
package app.deeplink

abstract class QueuedAction(
    val route: NotificationMessage,
    val resourceId: Int?,
    val groupId: Long?,
)
