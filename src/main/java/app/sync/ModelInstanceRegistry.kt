package app.sync

import com.alritor.crewtracksandroid.models.util.AlritorModel
import java.lang.ref.WeakReference

/**
 * Weak references to model instances and trackers that hold a local (negative) id, keyed by class
 * name plus id (e.g. "Job-3"), so they can be given the server id when it arrives. Guarded by the
 * object's own lock.
 */
object ModelInstanceRegistry {
    @JvmField val modelRefs = HashMap<String, MutableList<WeakReference<out AlritorModel<*>>>>()
    @JvmField internal val trackerRefs = HashMap<String, MutableList<WeakReference<ModelInstanceTracker<*>>>>()
}
