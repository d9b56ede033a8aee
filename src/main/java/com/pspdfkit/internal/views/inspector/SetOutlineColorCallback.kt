/*
 * Hands the outline color for the annotation to the presentation utilities and returns true
 * whatever that update did.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.utilities.PresentationUtils

internal class SetOutlineColorCallback(private val value: Int) : Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        PresentationUtils.setAnnotationOutlineColor(it, value)
        return true
    }
}
