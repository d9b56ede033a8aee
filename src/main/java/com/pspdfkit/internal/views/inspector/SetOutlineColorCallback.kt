package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1 as Callback
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.utilities.PresentationUtils

internal class SetOutlineColorCallback(private val value: Int) : Callback<Annotation, Boolean> {
    /**
     * Always reports a change, whatever the helper did.
     */
    override fun invoke(it: Annotation): Boolean {
        PresentationUtils.setAnnotationOutlineColor(it, value)
        return true
    }
}
