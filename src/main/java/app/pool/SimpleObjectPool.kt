/*
 * Keeps released objects in a fixed-size array used as a stack, so acquire returns the most
 * recently released one. release rejects an object that is already present by identity and returns
 * false when the pool is full. The no-argument constructor allows 256 entries.
 */
package app.pool

import androidx.core.util.Pools

// a pooling manager, configured with the maximum pool size.
public open class SimpleObjectPool : Pools.Pool<Any> {
    constructor(maxPoolSize: Int) {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        mPool = arrayOfNulls<Any>(maxPoolSize)
    }

    public constructor() {
        mPool = arrayOfNulls<Any>(256)
    }

    override fun release(instance: Any): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        // With capacity 2 holding a and b, releasing c returns false and c is not kept.
        if (mPoolSize < mPool.size) {
            mPool[mPoolSize] = instance
            mPoolSize++
            return true
        }
        return false
    }

    override fun acquire(): Any? {
        if (mPoolSize > 0) {
            val lastPooledIndex = mPoolSize - 1
            val instance = mPool[lastPooledIndex] as Any
            // Clearing the slot drops the pool's reference to the object being handed out.
            mPool[lastPooledIndex] = null
            mPoolSize--
            return instance
        }
        return null
    }

    private fun isInPool(instance: Any): Boolean {
        for (i in 0 until mPoolSize) {
            if (mPool[i] === instance) {
                return true
            }
        }
        return false
    }
  
    // adds the instance without checking whether it is already pooled
    fun releaseUnchecked(instance: Any?) {
        // A full pool drops the instance without signalling.
        if (mPoolSize < mPool.size) {
            mPool[mPoolSize] = instance
            mPoolSize++;
        }
    }

    private val mPool: Array<Any?>

    private var mPoolSize = 0
}
