/*
 * Sets an annotation's alpha and returns true only if the value changed; an equal alpha leaves it
 * untouched and yields false.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation

internal class SetAlphaCallback(private val newAlpha: Float) : Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        if (it.alpha == newAlpha) {
            return false
        }
        it.alpha = newAlpha
        return true
    }
}
