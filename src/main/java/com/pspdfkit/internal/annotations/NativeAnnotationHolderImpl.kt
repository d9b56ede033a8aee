package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.jni.NativeAnnotation
import com.pspdfkit.internal.jni.NativeAnnotationManager
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds a native annotation put in [cache] under its own identifier; the annotation is taken from the
 * cache while it is there, else the one given is kept.
 */
internal class NativeAnnotationHolderImpl(
    private val cache: NativeAnnotationCache,
    private val nativeAnnotationManager: NativeAnnotationManager,
    private val nativeAnnotation: NativeAnnotation,
) : NativeAnnotationHolder {

    val nativeAnnotationIdentifier: Long = nextIdentifier.incrementAndGet()

    override fun getNativeAnnotation(): NativeAnnotation = cache.getNativeAnnotation(this) ?: nativeAnnotation

    override fun release() {
        cache.removeNativeAnnotation(this)
    }

    private companion object {
        val nextIdentifier = AtomicLong()
    }
}
