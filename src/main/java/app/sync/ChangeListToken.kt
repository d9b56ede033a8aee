/*
 * Captures the full generic type ArrayList<Change> so Gson can deserialize a JSON array into
 * Change objects despite type erasure.
 */
package app.sync

import com.alritor.crewtracksandroid.sync.changes.Change
import java.util.ArrayList
import com.google.gson.reflect.TypeToken

class ChangeListToken : TypeToken<ArrayList<Change>>()
