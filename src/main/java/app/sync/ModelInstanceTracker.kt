package app.sync

import java.lang.ref.WeakReference
import kotlin.reflect.KClass

internal class ModelInstanceTracker(modelClass: KClass<*>, var modelId: Int) {
    init {
        // A class without a simple name, such as an anonymous class, cannot form a registry key
        // and fails construction.
        val className = modelClass.simpleName ?: throw IllegalStateException()
        synchronized(ModelInstanceRegistry) {
            // Register the model instance with the static registry if it has a local (negative) ID.
            if (modelId < 0) {
                // Same class-name-plus-ID key format as RemappedIdMap, e.g. "Job-3".
                val key = className + modelId
                ModelInstanceRegistry.trackerRefs.let {
                    // Weak references let trackers be garbage collected while still listed in the
                    // registry.
                    @Suppress("UNCHECKED_CAST")
                    val list = it[key] as MutableList<WeakReference<ModelInstanceTracker>>?
                    if (list != null) {
                        // Add a reference to the existing list.
                        list.add(WeakReference(this))
                    } else {
                        // Create a new list and add it to the map.
                        it[key] = ArrayList<WeakReference<ModelInstanceTracker>>().apply {
                            add(WeakReference(this@ModelInstanceTracker))
                        }
                    }
                }
            }
        }
    }
}
