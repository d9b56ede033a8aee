/*
 * Copies the chosen border style preset's dash array onto an annotation and always reports a
 * change, even when nothing differed.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.inspector.views.BorderStylePreset

internal class SetBorderDashArrayCallback(private val value: BorderStylePreset) :
    Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        it.borderDashArray = value.dashArray
        return true
    }
}
