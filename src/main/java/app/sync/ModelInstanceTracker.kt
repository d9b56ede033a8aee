package app.sync

import io.realm.Realm
import io.realm.RealmModel
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

/**
 * Holds a model's id and follows it when the sync maps a local (negative) id to the server's.
 */
class ModelInstanceTracker<T : RealmModel>(private val modelClass: KClass<T>, var modelId: Int) {

    /** The tracked model in [realm] under its current id, or null when it is gone. */
    fun getModel(realm: Realm): T? = realm.where(modelClass.java).equalTo("id", modelId).findFirst()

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
                    val list = it[key] as MutableList<WeakReference<ModelInstanceTracker<*>>>?
                    if (list != null) {
                        // Add a reference to the existing list.
                        list.add(WeakReference(this))
                    } else {
                        // Create a new list and add it to the map.
                        it[key] = ArrayList<WeakReference<ModelInstanceTracker<*>>>().apply {
                            add(WeakReference(this@ModelInstanceTracker))
                        }
                    }
                }
            }
        }
    }
}
