/*
 * Holds a nullable notification list and a nullable history limit.
 */
package com.alritor.crewtracksandroid.network.messages

import com.alritor.crewtracksandroid.models.unsynced.Notification

class NotificationHistoryResponse {
    var notifications: List<Notification>? = null
    var historyLimit: Int? = null
}
