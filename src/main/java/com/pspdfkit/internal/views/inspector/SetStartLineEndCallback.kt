/*
 * Replaces the first of an annotation's line ends with the chosen type and keeps the second as
 * read from the annotation. Only when line ends exist and setting them succeeds is the kept second
 * end stored in the shared reference and true returned.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.LineEndType
import com.pspdfkit.internal.utilities.PresentationUtils
import kotlin.jvm.internal.Ref

internal class SetStartLineEndCallback(
    private val value: LineEndType,
    private val lineEnd2: Ref.ObjectRef<LineEndType>
) : Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        val lineEnds = PresentationUtils.getLineEnds(it)
        if (lineEnds != null && PresentationUtils.setLineEnds(it, value, lineEnds.second)) {
            lineEnd2.element = lineEnds.second
            return true
        }
        return false
    }
}
