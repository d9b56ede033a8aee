/*
 * Turns repeated overlay text on or off for an annotation through the presentation utilities and
 * returns their Boolean as the change result.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.utilities.PresentationUtils

internal class SetRepeatOverlayTextCallback(private val isSelected: Boolean) :
    Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        return PresentationUtils.setAnnotationRepeatOverlayText(it, isSelected)
    }
}
