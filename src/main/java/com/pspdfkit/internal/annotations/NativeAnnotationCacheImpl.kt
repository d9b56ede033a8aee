/*
 * Keeps NativeAnnotation objects in an Android LruCache, keyed by the identifier of the
 * NativeAnnotationHolderImpl created on each put. Callers keep that holder, and get and remove
 * look the entry up by its identifier. Any other holder type throws IllegalStateException.
 */
package com.pspdfkit.internal.annotations

import android.util.LruCache
import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationManager

internal class NativeAnnotationCacheImpl(cacheSize: Int) : NativeAnnotationCache {
    /**
     * The default entry size is 1, so cacheSize caps the entry count. With cacheSize 2, a third
     * put evicts the least recently used entry, and reads count as use.
     */
    private val lru: LruCache<Long, NativeAnnotation> = LruCache(cacheSize)

    private fun getCacheIdentifier(nativeAnnotationHolder: NativeAnnotationHolder): Long {
        if (nativeAnnotationHolder !is NativeAnnotationHolderImpl) {
            throw IllegalStateException("Unsupported implementation for NativeAnnotationHolder.")
        }
        return nativeAnnotationHolder.nativeAnnotationIdentifier
    }

    override fun clear() = lru.evictAll()

    override fun getNativeAnnotation(nativeAnnotationHolder: NativeAnnotationHolder): NativeAnnotation? {
        if (nativeAnnotationHolder !is NativeAnnotationHolderImpl) {
            throw IllegalStateException("Unsupported implementation for NativeAnnotationHolder.")
        }
        // Returns null once the entry was evicted, removed or cleared, even though the holder
        // still exists.
        return lru[getCacheIdentifier(nativeAnnotationHolder)]
    }

    override val size: Int
        get() = lru.size()

    override fun putNativeAnnotation(nativeAnnotation: NativeAnnotation, nativeAnnotationManager: NativeAnnotationManager): NativeAnnotationHolder {
        val nativeAnnotationHolder = NativeAnnotationHolderImpl(this, nativeAnnotationManager, nativeAnnotation)
        // A later put with the same identifier replaces the earlier annotation.
        lru.put(nativeAnnotationHolder.nativeAnnotationIdentifier, nativeAnnotation)
        return nativeAnnotationHolder
    }

    override fun removeNativeAnnotation(nativeAnnotationHolder: NativeAnnotationHolder) {
        // Removing a key that is already gone does nothing.
        lru.remove(getCacheIdentifier(nativeAnnotationHolder))
    }
}
