package app.sync

import com.alritor.crewtracksandroid.models.util.AlritorModel
import java.lang.ref.WeakReference

/**
 * Weak references to model instances and trackers that hold a local (negative) id, keyed by class
 * name plus id (e.g. "Job-3"), so they can be given the server id when it arrives. Guarded by the
 * object's own lock. Concurrent maps: Synchronizer.refreshCaches removes emptied keys while it iterates them.
 */
object ModelInstanceRegistry {
    @JvmField val modelRefs = java.util.concurrent.ConcurrentHashMap<String, MutableList<WeakReference<out AlritorModel<*>>>>()
    @JvmField internal val trackerRefs = java.util.concurrent.ConcurrentHashMap<String, MutableList<WeakReference<ModelInstanceTracker<*>>>>()
}
