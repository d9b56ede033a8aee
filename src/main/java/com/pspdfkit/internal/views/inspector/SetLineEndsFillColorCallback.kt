/*
 * Sets the annotation's fill color, as SetFillColorCallback does, and always reports a change.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation

internal class SetLineEndsFillColorCallback(private val value: Int) : Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        it.fillColor = value
        return true
    }
}
