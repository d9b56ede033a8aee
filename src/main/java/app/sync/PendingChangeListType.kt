package app.sync

import com.alritor.crewtracksandroid.models.unsynced.PendingNotificationChange
import x8.a_2

/**
 * Carries the generic list type that Gson needs to deserialize the pending changes file.
 */
class PendingChangeListType : a_2<ArrayList<PendingNotificationChange>>()
