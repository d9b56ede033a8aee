/*
 * Assigns the given color to an annotation and always reports the annotation as changed.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation

internal class SetColorCallback(private val value: Int) : Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        it.color = value
        return true
    }
}
