package com.pspdfkit.internal.utilities

import java.util.ArrayDeque

/**
 * Object pool class for reusing existing objects instead of creating new ones each time.
 *
 * @param T The type of object to be pooled.
 */
class ObjectPool<T>(private val creator: ObjectCreator<T>, private val itemLimit: Int) {
    /** The pool that the objects are stored in.  */
    private val pool: ArrayDeque<T> = ArrayDeque()

    /** Ensures that the pool doesn't grow larger than [itemLimit].  */
    private fun trimToSize() {
        // pop removes from the head, which is where recently returned objects would be served
        // from, while add puts them at the tail; with limit 2 and pool [a, b], returning c removes
        // a.
        while (pool.size > itemLimit) {
            pool.pop()
        }
    }

    /** Returns an item from the pool or creates a new object if there is none.  */
    val `object`: T
        get() = if (pool.isEmpty()) {
            creator.create()
        } else {
            // Takes the oldest object at the head, the one returned earliest.
            pool.pop()
        }

    /** Adds one object back to the pool.  */
    fun returnObject(pooledObject: T) {
        pool.add(pooledObject)
        trimToSize()
    }

    /** Adds a [Collection] of objects back to the pool.  */
    fun returnObjects(pooledObjects: Collection<T>) {
        // All objects are added first and the surplus trimmed afterwards, so the pool briefly
        // exceeds itemLimit.
        pool.addAll(pooledObjects)
        trimToSize()
    }

    /**
     * Interface for creating objects which are then stored in the object pool.
     *
     * @param T The type of object to be pooled in this pool.
     */
    fun interface ObjectCreator<T> {
        fun create(): T
    }
}
