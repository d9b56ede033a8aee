package app.sync

import com.alritor.crewtracksandroid.sync.changes.Change
import java.util.ArrayList
import types.TypeHolder

/**
 * Captures the generic ArrayList of Change type so it survives erasure.
 */
class ChangeListToken : TypeHolder<ArrayList<Change>>()
