/*
 * Applies the chosen font to an annotation through the presentation utilities, passing the
 * annotation's page size and the fragment's annotation configuration, and returns that call's
 * result. With no document, the page size is null.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.internal.utilities.PresentationUtils
import com.pspdfkit.ui.fonts.Font

internal class SetFontCallback(
    private val selectedFont: Font,
    private val factory: AnnotationEditingInspectorFactory
) :
    Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        return PresentationUtils.setAnnotationFont(
            it,
            selectedFont,
            factory.controller.fragment.document?.getPageSize(it.pageIndex),
            factory.controller.fragment.annotationConfiguration
        )
    }
}
