/*
 * Passes an overlay text, which may be null, to the presentation utilities and returns their
 * result as whether the annotation changed.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.utilities.PresentationUtils

internal class SetOverlayTextCallback(private val value: String?) : Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        return PresentationUtils.setAnnotationOverlayText(it, value)
    }
}
