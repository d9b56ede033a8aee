/*
 * Converts hide actions between the public class and the flatbuffer table. Unlike the form
 * converters, each annotation reference keeps its field name, object number and generation number
 * in both directions. When writing, references are turned into offsets one by one, then the vector
 * and finally the hide table are built.
 */
package com.pspdfkit.internal.annotations.actions.flatbuffers

import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.ActionAccessors
import com.pspdfkit.annotations.actions.HideAction
import com.pspdfkit.internal.annotations.actions.AnnotationReference
import com.google.flatbuffers.FlatBufferBuilder

fun toAction(action: com.pspdfkit.internal.fbs.HideAction, subActions: List<Action>?): HideAction {
    val annotationReferences = ArrayList<AnnotationReference>(action.annotationReferenceLength())
    for (i in 0 until action.annotationReferenceLength()) {
        // Every reference is converted in vector order, including those without a field name.
        annotationReferences.add(toAnnotationReference(action.annotationReference(i)))
    }
    return ActionAccessors.createHideAction(annotationReferences, action.hide(), subActions)
}

private fun toAnnotationReference(annotationReference: com.pspdfkit.internal.fbs.AnnotationReference): AnnotationReference {
    return AnnotationReference(
        annotationReference.fieldName(),
        annotationReference.objectNumber(),
        annotationReference.genNumber()
    )
}

fun toFbsActionOffset(
    builder: FlatBufferBuilder,
    action: HideAction
): Int {
    val annotationReferences = ActionAccessors.getAnnotationReferences(action)
    val references = IntArray(annotationReferences.size)
    for ((i, ref) in annotationReferences.withIndex()) {
        // A missing field name is written as offset 0, which leaves the string field unset in the
        // table.
        references[i] =
            com.pspdfkit.internal.fbs.AnnotationReference.createAnnotationReference(
                builder,
                ref.fieldName?.let { builder.createString(it) } ?: 0,
                ref.objectNumber,
                ref.generationNumber,
                0
            )
    }
    return com.pspdfkit.internal.fbs.HideAction.createHideAction(
        builder,
        com.pspdfkit.internal.fbs.HideAction.createAnnotationReferenceVector(builder, references),
        action.shouldHide()
    )
}
