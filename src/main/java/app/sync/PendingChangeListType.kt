/*
 * Gives Gson the generic list type for reading pending changes.
 */
package app.sync

import com.alritor.crewtracksandroid.models.unsynced.PendingNotificationChange
import com.google.gson.reflect.TypeToken

class PendingChangeListType : TypeToken<ArrayList<PendingNotificationChange>>()
