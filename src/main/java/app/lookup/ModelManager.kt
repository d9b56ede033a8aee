package app.lookup

import app.sync.ModelInstanceTracker
import io.realm.RealmModel
import kotlin.reflect.KClass

/**
 * The ids listed on a list/detail page for one model class. A local (negative) id gets a tracker,
 * which the sync gives the server id once it arrives, so a selection made before a sync still finds
 * its row after the reload.
 */
class ModelManager<T : RealmModel>(val modelClass: KClass<T>) {
    internal val instances = HashMap<Int, ModelInstanceTracker<T>>()

    /** The current id of the model listed as [id]: the server id once a sync has replaced a local one. */
    operator fun get(id: Int): Int = instances[id]?.modelId ?: id

    /** Registers a listed id; only local ids need a tracker. */
    fun track(id: Int) {
        if (id < 0) instances[id] = ModelInstanceTracker(modelClass, id)
    }
}

/** Starts a new listing pass: the ids of the previous load are forgotten. */
fun attachLookup(lookup: ModelManager<*>) {
    lookup.instances.clear()
}
