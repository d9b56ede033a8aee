package com.pspdfkit.internal.utilities.recycler

/** Keeps up to [maxSize] recycled items and hands them out again before creating new ones. */
class Recycler<T : Recyclable>(private val maxSize: Int) {

    fun interface RecyclableItemCreator<T> {
        fun create(): T
    }

    private val pool = ArrayDeque<T>()

    /** A recycled item if one is kept, else a new one from [creator]. */
    fun get(creator: RecyclableItemCreator<T>): T = synchronized(pool) { pool.removeLastOrNull() } ?: creator.create()

    /** Recycles [item] and keeps it unless the pool is full. */
    fun recycle(item: T) {
        item.recycle()
        synchronized(pool) { if (pool.size < maxSize && item !in pool) pool.addLast(item) }
    }
}
