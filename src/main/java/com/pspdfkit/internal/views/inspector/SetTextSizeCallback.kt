/*
 * Sets an annotation's text size through the presentation utilities, passing its page size, or
 * null without a document, and the fragment's annotation configuration, and returns that call's
 * result.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.utilities.PresentationUtils

internal class SetTextSizeCallback(
    private val value: Int,
    private val factory: AnnotationEditingInspectorFactory
) : Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        return PresentationUtils.setAnnotationTextSize(
            it,
            value,
            factory.controller.fragment.document?.getPageSize(it.pageIndex),
            factory.controller.fragment.annotationConfiguration
        )
    }
}
