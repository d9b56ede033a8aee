/*
 * Applies the preset's border style to an annotation and always returns true, without comparing it
 * to the current style.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.inspector.views.BorderStylePreset

internal class SetBorderStyleCallback(private val value: BorderStylePreset) :
    Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        it.borderStyle = value.borderStyle
        return true
    }
}
