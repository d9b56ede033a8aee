package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

// This class allows adding new entries to the CreationExtras map
internal class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    /**
     * Copies the given entries into this instance's map, so put adds to or overwrites this copy.
     */
    init {
        initialExtras.map.forEach {
            this.map[it.key] = it.value
        }
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    /**
     * An existing entry under the same key is replaced.
     */
    fun <T> put(key: Key<T>, value: T) {
        this.map[key] = value
    }
}
