package com.pspdfkit.internal.utilities

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * A ScopedReadWriteLock is the actual lock that ends up being held based on the id in the store.
 *
 * A ScopedReadWriteLock is automatically released when the garbage collector decides to free the lock.
 * This is required because we internally store weak references and we don't want to create zombie locks
 * that can never be used again.
 */
internal class ScopedReadWriteLock(
    /**
     * The id that this lock is scoped around.
     */
    val id: String,
    /**
     * The lock store that this lock was created from.
     */
    private val lockStore: ScopedReadWriteLockStore,
) : ReentrantReadWriteLock() {
    /**
     * Runs only when the lock becomes unreachable. The store holds it through a WeakReference, so
     * its map entry for this id is removed only after every holder has dropped the lock.
     */
    fun finalize() {
        lockStore.releaseLock(this)
    }

    /** Locks this lock for reading and returns it. */
    inline fun lockRead(): ScopedReadWriteLock = apply { readLock().lock() }

    /** Locks this lock for writing and returns it. */
    inline fun lockWrite(): ScopedReadWriteLock = apply { writeLock().lock() }

    /** Releases the read lock. */
    inline fun unlockRead() {
        // Throws IllegalMonitorStateException if the current thread holds no read lock.
        readLock().unlock()
    }

    /** Releases the write lock. */
    inline fun unlockWrite() {
        // Throws IllegalMonitorStateException if the current thread does not hold the write lock.
        writeLock().unlock()
    }
}
