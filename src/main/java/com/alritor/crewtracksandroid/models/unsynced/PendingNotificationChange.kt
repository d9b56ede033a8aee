/*
 * Holds one notification's locally changed seen, read and removed timestamps, keyed by guid.
 */
package com.alritor.crewtracksandroid.models.unsynced

import java.util.Date

data class PendingNotificationChange (
    val guid: String,
    var seen_state_timestamp: Date?,
    var read_state_timestamp: Date?,
    var removed_by_user_timestamp: Date?
)
