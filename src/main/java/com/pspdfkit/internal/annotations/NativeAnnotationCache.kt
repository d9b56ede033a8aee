package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationManager

/**
 * Cache of native annotations keyed by the identifier of the holder returned from
 * putNativeAnnotation; callers look entries up only through that holder.
 */
internal interface NativeAnnotationCache {

    /**
     * @return Total number of cached [NativeAnnotation].
     */
    val size: Int

    /**
     * Add a [NativeAnnotation] to the cache.
     * The returned reference can be used to reference the prior added object easily.
     *
     * @return A reference attached to the [NativeAnnotation] added.
     */
    fun putNativeAnnotation(nativeAnnotation: NativeAnnotation, nativeAnnotationManager: NativeAnnotationManager): NativeAnnotationHolder

    /**
     * Remove the [NativeAnnotationHolder] from the cache.
     *
     * @param nativeAnnotationHolder The holder for the [NativeAnnotation] to remove.
     */
    fun removeNativeAnnotation(nativeAnnotationHolder: NativeAnnotationHolder)

    /**
     * Get a [NativeAnnotation] from the cache.
     *
     * @param nativeAnnotationHolder The holder for the [NativeAnnotation] to get.
     * @return The [NativeAnnotation] or null.
     */
    fun getNativeAnnotation(nativeAnnotationHolder: NativeAnnotationHolder): NativeAnnotation?

    /**
     * Remove all [NativeAnnotationHolder] from the cache.
     */
    fun clear()

    /**
     * Factory so callers depend on the interface; every instance created here is a
     * NativeAnnotationCacheImpl.
     */
    companion object {

        /**
         * Create a new [NativeAnnotationCache] instance.
         * @param cacheSize Size passed to the underlying LRU cache.
         */
        @JvmStatic
        fun createInstance(cacheSize: Int): NativeAnnotationCache = NativeAnnotationCacheImpl(cacheSize)
    }
}
