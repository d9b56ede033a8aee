/*
 * Converts reset-form and submit-form actions between the public action classes and their
 * flatbuffer tables, in both directions. Reading walks the table's field-reference vector, keeps
 * only the names that are present and decodes the flag word. Writing wraps each field name in a
 * reference table whose other numbers are zero, packs those into a vector, and only then creates
 * the action table. Submit-form flags use the shared bit map both ways, while reset-form actions
 * carry just one exclude bit.
 */
package com.pspdfkit.internal.annotations.actions.flatbuffers

import com.pspdfkit.annotations.actions.Action
import com.pspdfkit.annotations.actions.SubmitFormAction
import com.pspdfkit.annotations.actions.SubmitFormAction.SubmitFormActionFlag
import com.pspdfkit.internal.fbs.AnnotationReference
import com.pspdfkit.internal.fbs.ResetFormAction
import com.pspdfkit.internal.utilities.StringUtils
import com.google.flatbuffers.FlatBufferBuilder
import java.util.EnumSet

// Bit values of the submit-form flags in the flatbuffer representation.
private val SUBMIT_FORM_ACTION_FLAGS_MAPPING: Map<SubmitFormAction.SubmitFormActionFlag, Long> =
    mapOf(
        SubmitFormActionFlag.INCLUDE_EXCLUDE to 1L,
        SubmitFormActionFlag.INCLUDE_NO_VALUE_FIELDS to 2L,
        SubmitFormActionFlag.EXPORT_FORMAT to 4L,
        SubmitFormActionFlag.GET_METHOD to 8L,
        SubmitFormActionFlag.SUBMIT_COORDINATES to 16L,
        SubmitFormActionFlag.XFDF to 32L,
        SubmitFormActionFlag.INCLUDE_APPEND_SAVES to 64L,
        SubmitFormActionFlag.INCLUDE_ANNOTATIONS to 128L,
        SubmitFormActionFlag.SUBMIT_PDF to 256L,
        SubmitFormActionFlag.CANONICAL_FORMAT to 512L,
        SubmitFormActionFlag.EXCLUDE_NON_USER_ANNOTATIONS to 1024L,
        SubmitFormActionFlag.EMBED_FORM to 8192L
    )

fun toAction(resetFormAction: ResetFormAction, subActions: List<Action>?): Action {
    val fieldNames = ArrayList<String>(resetFormAction.fieldsLength())
    for (i in 0 until resetFormAction.fieldsLength()) {
        // References without a name are skipped, so the result can be shorter than the vector:
        // three references with one null name give two names.
        if (resetFormAction.fields(i).fieldName() != null) {
            fieldNames.add(resetFormAction.fields(i).fieldName())
        }
    }
    // Only the lowest bit is read, so flags 3 gives true and flags 2 gives false.
    val excludeFormFields = resetFormAction.flags() and 1L != 0L
    return com.pspdfkit.annotations.actions.ResetFormAction(fieldNames, excludeFormFields, subActions)
}

fun toFbsActionOffset(
    builder: FlatBufferBuilder,
    action: com.pspdfkit.annotations.actions.ResetFormAction
): Int {
    val fieldNames = IntArray(action.fieldNames.size)
    for ((i, fieldName) in action.fieldNames.withIndex()) {
        // Each name becomes its own reference table with the remaining numbers set to zero, so
        // only names survive a round trip.
        fieldNames[i] =
            AnnotationReference.createAnnotationReference(
                builder,
                builder.createString(fieldName),
                0,
                0,
                0
            )
    }
    // The strings, references and vector are all built before this call, because a flatbuffer
    // table cannot be started while another object is still being built.
    return ResetFormAction.createResetFormAction(
        builder,
        ResetFormAction.createFieldsVector(builder, fieldNames),
        if (action.shouldExcludeFormFields()) 1L else 0L
    )
}

private fun toFbsSubmitFormActionFlags(flags: EnumSet<SubmitFormActionFlag>): Long {
    return if (flags.isEmpty()) {
        0L
    } else {
        // Flags are ORed together, and one missing from the map adds nothing; INCLUDE_EXCLUDE with
        // XFDF gives 1 or 32 = 33.
        flags.fold(0L) { acc, flag -> acc or (SUBMIT_FORM_ACTION_FLAGS_MAPPING[flag] ?: 0L) }
    }
}

fun toSubmitFormActionFlagsEnumSet(flags: Long): EnumSet<SubmitFormActionFlag> {
    val set = EnumSet.noneOf(SubmitFormActionFlag::class.java)
    for (entry in SUBMIT_FORM_ACTION_FLAGS_MAPPING.entries) {
        // Bits with no entry in the map are dropped, so 2048 reads back as an empty set, while 33
        // yields INCLUDE_EXCLUDE and XFDF.
        if (entry.value and flags != 0L) {
            set.add(entry.key)
        }
    }
    return set
}

fun toAction(submitFormAction: com.pspdfkit.internal.fbs.SubmitFormAction, subActions: List<Action>?): Action {
    val fieldNames = ArrayList<String>(submitFormAction.fieldsLength())
    for (i in 0 until submitFormAction.fieldsLength()) {
        if (submitFormAction.fields(i).fieldName() != null) {
            fieldNames.add(submitFormAction.fields(i).fieldName())
        }
    }
    return SubmitFormAction(
        StringUtils.valueOrEmpty(submitFormAction.uri()),
        fieldNames,
        toSubmitFormActionFlagsEnumSet(submitFormAction.flags()),
        subActions
    )
}

fun toFbsActionOffset(
    builder: FlatBufferBuilder,
    action: SubmitFormAction
): Int {
    val fieldNames = IntArray(action.fieldNames.size)
    for ((i, fieldName) in action.fieldNames.withIndex()) {
        fieldNames[i] =
            AnnotationReference.createAnnotationReference(
                builder,
                builder.createString(fieldName),
                0,
                0,
                0
            )
    }
    // As with reset-form actions, the uri string and the field vector are created before the
    // table, and the flag set is folded into one word.
    return com.pspdfkit.internal.fbs.SubmitFormAction.createSubmitFormAction(
        builder,
        builder.createString(action.uri),
        com.pspdfkit.internal.fbs.SubmitFormAction.createFieldsVector(builder, fieldNames),
        toFbsSubmitFormActionFlags(action.flags)
    )
}
