/*
 * A native annotation counts as attached only when both its id and its page index are set.
 */
package com.pspdfkit.internal.annotations

import com.pspdfkit.internal.jni.NativeAnnotation

internal fun NativeAnnotation.isAttached(): Boolean = annotationId != null && pageIndex != null
