package com.pspdfkit.internal.utilities

import java.lang.ref.WeakReference

/**
 * A scoped read-write lock store manages the life cycle of scoped locks.
 *
 * When requesting a new lock, a lock for a given id is returned or created if there is none.
 * Once a lock is garbage collected, it is released from the store.
 */
internal class ScopedReadWriteLockStore {
    /** We don't use ConcurrentHashMap here, because in our use case we always need to lock when using this anyway. */
    private val lockStorage = HashMap<String, WeakReference<ScopedReadWriteLock>>()

    /**
     * Gets an existing lock from the store or creates a new one for the given id.
     */
    fun get(lockId: String) =
        synchronized(lockStorage) {
            // The weak reference may already be cleared. In that case a new lock replaces the
            // entry, so two live holders of one id always share the same instance.
            val lock = lockStorage[lockId]?.get()
                ?: ScopedReadWriteLock(lockId, this).also { lockStorage[lockId] = WeakReference(it) }
            lock
        }

    /**
     * Releases a lock for the given id.
     */
    fun releaseLock(lock: ScopedReadWriteLock) {
        // Removes the entry only if it does not hold a different live lock. Both get and releaseLock
        // synchronize on the map, because HashMap is not thread-safe.
        synchronized(lockStorage) {
            val stored = lockStorage[lock.id]?.get()
            if (stored == null || stored === lock) {
                lockStorage.remove(lock.id)
            }
        }
    }
}
