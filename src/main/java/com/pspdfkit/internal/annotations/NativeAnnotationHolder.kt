package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.jni.NativeAnnotation

/**
 * This interface wraps a [NativeAnnotation] to make sure its lifetime is properly handled and
 * the native object won't stay in memory for longer than necessary.
 *
 * This handle represents a domain contract between the annotation manager and interested users.
 * The user keeps this holder and releases it whenever it is done with the associated [NativeAnnotation].
 */
internal interface NativeAnnotationHolder {

    /**
     * @return A valid native annotation instance backing the object wrapped by this holder.
     */
    fun getNativeAnnotation(): NativeAnnotation

    /**
     * Notifies the annotation manager that the annotation is not being used anymore.
     */
    fun release()
}
