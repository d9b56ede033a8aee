package com.pspdfkit.internal.annotations.actions.flatbuffers

import android.util.Pair
import com.pspdfkit.annotations.actions.ActionAccessors
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent
import com.pspdfkit.document.DestinationType
import com.pspdfkit.internal.annotations.actions.AdditionalActions
import com.pspdfkit.internal.fbs.Action
import com.pspdfkit.internal.fbs.ActionType
import com.pspdfkit.internal.fbs.AnnotationAction
import com.pspdfkit.internal.fbs.AnnotationActions
import com.pspdfkit.internal.fbs.AnnotationProperties
import com.pspdfkit.internal.fbs.GoToAction
import com.pspdfkit.internal.fbs.GoToEmbeddedAction
import com.pspdfkit.internal.fbs.GoToRemoteAction
import com.pspdfkit.internal.fbs.HideAction
import com.pspdfkit.internal.fbs.JavaScriptAction
import com.pspdfkit.internal.fbs.LaunchAction
import com.pspdfkit.internal.fbs.NamedAction
import com.pspdfkit.internal.fbs.RenditionAction
import com.pspdfkit.internal.fbs.ResetFormAction
import com.pspdfkit.internal.fbs.RichMediaExecuteAction
import com.pspdfkit.internal.fbs.SubmitFormAction
import com.pspdfkit.internal.fbs.URIAction
import com.google.flatbuffers.FlatBufferBuilder
import com.google.flatbuffers.Table
import com.pspdfkit.utils.PdfLog

object ActionFlatbufferConverters {

    private const val LOG_TAG = "PSPDF.ActFlatbuffConvs"

    /**
     * Reads all additional actions from flatbuffers into [AdditionalActions] map.
     *
     * @param properties Flatbuffers annotation properties object that might contain one or more additional actions.
     * @return An [AdditionalActions] map with actions and their trigger events, or null if no additional actions available.
     */
    @JvmStatic
    fun readAdditionalActions(properties: AnnotationProperties): AdditionalActions? {
        // Zero entries gives null rather than an empty map. Callers must therefore treat null as
        // "no additional actions".
        val count = properties.additionalActionsLength()
        if (count == 0) {
            return null
        }

        // The capacity is only a size hint. Entries that fail to convert are skipped, and a later
        // entry with the same trigger event replaces an earlier one through setAction().
        return AdditionalActions(count).apply {
            for (i in 0 until count) {
                toAdditionalAction(properties.additionalActions(i))?.let {
                    setAction(it.first, it.second)
                }
            }
        }
    }

    /**
     * Reads all additional actions from flatbuffers into [AdditionalActions] map.
     *
     * @param annotationActions Flatbuffers annotation actions object that contains one or more additional actions.
     * @return An [AdditionalActions] map with actions and their trigger events, or null if no additional actions available.
     */
    @JvmStatic
    fun readAdditionalActions(annotationActions: AnnotationActions): AdditionalActions? {
        val count = annotationActions.actionsLength()
        if (count == 0) {
            return null
        }

        return AdditionalActions(count).apply {
            for (i in 0 until count) {
                toAdditionalAction(annotationActions.actions(i))?.let {
                    setAction(it.first, it.second)
                }
            }
        }
    }

    /**
     * Converts flatbuffer action to corresponding action object that can be used by external API.
     *
     * @param pdfAction Flatbuffers action object (or NONE).
     * @return Action object or null.
     */
    @JvmStatic
    fun toAction(pdfAction: Action?): com.pspdfkit.annotations.actions.Action? {
        if (pdfAction == null) return null

        // Go through all available sub actions.
        val subActions = if (pdfAction.subActionsLength() != 0) {
            ArrayList<com.pspdfkit.annotations.actions.Action>(pdfAction.subActionsLength()).apply {
                for (i in 0 until pdfAction.subActionsLength()) {
                    // A sub-action of an unsupported type becomes null and is dropped. The list
                    // can therefore be shorter than subActionsLength(), and the parent action is
                    // still returned.
                    pdfAction.subActions(i)?.let(::toAction)?.let(::add)
                }
            }
        } else {
            null
        }

        // These numeric codes must match toFbsActionType() in both directions. They skip 5, 7, 8,
        // 15, 17 and 18, so those types, and anything else unknown, are logged and give null.
        return when (pdfAction.type().toInt()) {
            1 -> {
                pdfAction.typeSafeAction(GoToAction()).run { com.pspdfkit.annotations.actions.GoToAction(pageIndex().toInt(), subActions) }
            }
            2 -> {
                pdfAction.typeSafeAction(GoToRemoteAction()).run { com.pspdfkit.annotations.actions.GoToRemoteAction(relativePath(), pageIndex().toInt(), subActions) }
            }
            3 -> {
                pdfAction.typeSafeAction(GoToEmbeddedAction()).run {
                    ActionAccessors.createGoToEmbeddedAction(
                        this.relativePath(),
                        this.pageIndex().toInt(),
                        this.openWhere().toInt() == 0,
                        subActions,
                    )
                }
            }
            4 -> pdfAction.typeSafeAction(LaunchAction()).run { com.pspdfkit.annotations.actions.LaunchAction(filePath(), subActions) }
            6 -> pdfAction.typeSafeAction(URIAction()).run { com.pspdfkit.annotations.actions.UriAction(uri(), subActions) }
            10 -> pdfAction.typeSafeAction(NamedAction()).run { com.pspdfkit.annotations.actions.NamedAction(NamedActionFlatbufferConverters.pdfNamedActionTypeToNamedActionType(namedAction()), subActions) }
            9 -> toAction(pdfAction.typeSafeAction(HideAction()), subActions)
            12 -> {
                toAction(pdfAction.typeSafeAction(ResetFormAction()), subActions)
            }
            11 -> toAction(pdfAction.typeSafeAction(SubmitFormAction()), subActions)
            14 -> pdfAction.typeSafeAction(JavaScriptAction()).run { com.pspdfkit.annotations.actions.JavaScriptAction(script(), subActions) }
            16 -> pdfAction.typeSafeAction(RenditionAction()).run {
                ActionAccessors.createRenditionAction(
                    com.pspdfkit.annotations.actions.RenditionAction.RenditionActionType.fromValue(operationType()),
                    annotationReference().objectNumber(),
                    javaScript(),
                    subActions,
                )
            }
            19 -> pdfAction.typeSafeAction(RichMediaExecuteAction()).run {
                ActionAccessors.createRichMediaExecuteAction(
                    this.command().pdfRichMediaActionTypeToActionType(),
                    this.annotationReference().objectNumber(),
                    subActions,
                )
            }
            // The import-data action is built only from the sub-actions. None of its own table
            // fields are read, and toFbsActionOffset() has no branch that writes one back.
            13 -> ActionAccessors.createImportDataAction(subActions)
            else -> null.also {
                PdfLog.e(LOG_TAG, "Unsupported action type: ${ActionType.name(pdfAction.type().toInt())}")
            }
        }
    }

    /**
     * Converts flatbuffer additional action to corresponding action trigger and action pair that can be used by external API.
     *
     * @param annotationAction Flatbuffers annotation action object (or NONE).
     * @return Pair of [AnnotationTriggerEvent] and Action object or null.
     */
    private fun toAdditionalAction(annotationAction: AnnotationAction?): Pair<AnnotationTriggerEvent, com.pspdfkit.annotations.actions.Action>? {
        if (annotationAction == null) return null

        // This throws IllegalStateException for a trigger code outside 0..12. One bad entry aborts
        // reading of all additional actions.
        val triggerEvent = toAnnotationTriggerEvent(annotationAction.triggerEvent())
        // An action whose type can't be converted drops the whole trigger entry. The resulting map
        // can have fewer entries than the capacity it was created with.
        val action = toAction(annotationAction.action()) ?: return null
        return Pair(triggerEvent, action)
    }

    /**
     * Converts flatbuffers action trigger event to [AnnotationTriggerEvent].
     *
     * @param fbsTriggerEvent Flatbuffers action trigger event.
     * @return Corresponding action trigger event.
     */
    private fun toAnnotationTriggerEvent(fbsTriggerEvent: Short): AnnotationTriggerEvent {
        return when (fbsTriggerEvent.toInt()) {
            0 -> AnnotationTriggerEvent.CURSOR_ENTERS
            1 -> AnnotationTriggerEvent.CURSOR_EXITS
            2 -> AnnotationTriggerEvent.MOUSE_DOWN
            3 -> AnnotationTriggerEvent.MOUSE_UP
            4 -> AnnotationTriggerEvent.RECEIVE_FOCUS
            5 -> AnnotationTriggerEvent.LOOSE_FOCUS
            6 -> AnnotationTriggerEvent.PAGE_OPENED
            7 -> AnnotationTriggerEvent.PAGE_CLOSED
            8 -> AnnotationTriggerEvent.PAGE_VISIBLE
            9 -> AnnotationTriggerEvent.FORM_CHANGED
            10 -> AnnotationTriggerEvent.FIELD_FORMAT
            11 -> AnnotationTriggerEvent.FORM_VALIDATE
            12 -> AnnotationTriggerEvent.FORM_CALCULATE
            else -> throw IllegalStateException("Unknown trigger event: $fbsTriggerEvent")
        }
    }

    /**
     * Converts action object that can be used by external API to flatbuffer offset.
     *
     * @param action Action object or null.
     * @param builder [FlatBufferBuilder] that is used while creating the whole annotation properties object.
     *
     * @return Offset of the action in the flatbuffers storage.
     */
    @JvmStatic
    fun toFbsActionOffset(action: com.pspdfkit.annotations.actions.Action?, builder: FlatBufferBuilder): Int? {
        if (action == null) return null

        // Convert all sub actions.
        val subActions = action.subActions
        // An unsupported sub-action returns null and is left out of the vector. It is still logged
        // by the recursive call.
        val subActionOffsets = ArrayList<Int>(subActions.size).apply {
            for (subAction in subActions) {
                toFbsActionOffset(subAction, builder)?.let(::add)
            }
        }

        // Before the action table is started, every sub-action, string and nested table must
        // already be finished, because FlatBuffers can't nest one object's construction inside
        // another's. This is why sub-action offsets are built first and strings are created inline
        // as arguments.
        val actionOffset = when (action) {
            is com.pspdfkit.annotations.actions.GoToAction -> GoToAction.createGoToAction(
                builder,
                action.pageIndex.toLong(),
                toFbsDestinationType(action.destination!!.type),
                action.destination.left,
                action.destination.top,
                action.destination.width,
                action.destination.height,
                action.destination.zoom,
            )
            is com.pspdfkit.annotations.actions.GoToRemoteAction -> GoToRemoteAction.createGoToRemoteAction(
                builder,
                builder.createString(action.pdfPath),
                action.pageIndex.toLong(),
                toFbsDestinationType(action.destination!!.type),
                action.destination.left,
                action.destination.top,
                action.destination.width,
                action.destination.height,
                action.destination.zoom,
            )
            is com.pspdfkit.annotations.actions.GoToEmbeddedAction -> GoToEmbeddedAction.createGoToEmbeddedAction(
                builder,
                if (action.isNewWindow) 0.toByte() else 1.toByte(),
                builder.createString(action.pdfPath),
                action.pageIndex.toLong(),
                toFbsDestinationType(action.destination!!.type),
                action.destination.left,
                action.destination.top,
                action.destination.width,
                action.destination.height,
                action.destination.zoom,
                0,
            )
            is com.pspdfkit.annotations.actions.UriAction -> URIAction.createURIAction(builder, builder.createString(action.uri))
            is com.pspdfkit.annotations.actions.LaunchAction -> LaunchAction.createLaunchAction(
                builder,
                builder.createString(action.path),
            )
            is com.pspdfkit.annotations.actions.NamedAction -> NamedAction.createNamedAction(
                builder,
                builder.createString(NamedActionFlatbufferConverters.namedActionTypeToPdfNamedActionType(action.namedActionType)),
                0,
            )
            is com.pspdfkit.annotations.actions.JavaScriptAction -> JavaScriptAction.createJavaScriptAction(
                builder,
                builder.createString(action.script),
            )
            is com.pspdfkit.annotations.actions.HideAction -> toFbsActionOffset(builder, action)
            is com.pspdfkit.annotations.actions.ResetFormAction -> toFbsActionOffset(builder, action)
            is com.pspdfkit.annotations.actions.SubmitFormAction -> toFbsActionOffset(builder, action)
            else -> return null.also {
                PdfLog.e(LOG_TAG, "Unsupported action type for writing to flatbuffers: " + action.type.name)
            }
        }

        // Write all sub actions.
        val subActionsVector = Action.createSubActionsVector(builder, subActionOffsets.toIntArray())

        // Write the action into the storage.
        Action.startAction(builder)
        // The action must be both in this branch list and in toFbsActionType(). For example,
        // RENDITION maps to 16 there but has no writer branch above, so it never reaches this
        // line.
        Action.addType(builder, toFbsActionType(action.type))
        Action.addAction(builder, actionOffset)
        Action.addSubActions(builder, subActionsVector)
        return Action.endAction(builder)
    }

    /**
     * Converts [AdditionalActions] map to flatbuffer offset.
     *
     * @param actions [AdditionalActions] map object or null.
     * @param builder [FlatBufferBuilder] that is used while creating the whole annotation properties object.
     *
     * @return Vector of all actions and trigger events if available or null.
     */
    @JvmStatic
    fun toFbsAnnotationActionsOffset(actions: AdditionalActions?, builder: FlatBufferBuilder): Int? {
        // Null and empty input both give null, so no empty vector is ever written.
        if (actions == null || actions.getAdditionalActionsMap().isEmpty()) return null

        val annotationActionOffsets = ArrayList<Int>()
        for ((key, value) in actions.getAdditionalActionsMap()) {
            val actionOffset = toFbsActionOffset(value, builder)
            // toFbsActionOffset() already logs this case, so skipping here logs it a second time.
            // The remaining triggers are still written.
            if (actionOffset == null) {
                PdfLog.e(LOG_TAG, "Unsupported action type for writing to flatbuffers: " + value.type.name)
                continue
            }

            // Write a single additional action into the storage.
            AnnotationAction.startAnnotationAction(builder)
            AnnotationAction.addTriggerEvent(builder, toFbsTriggerEvent(key))
            AnnotationAction.addAction(builder, actionOffset)
            annotationActionOffsets.add(AnnotationAction.endAnnotationAction(builder))
        }

        // Write all additional actions and return.
        return if (annotationActionOffsets.isNotEmpty()) {
            // The vector keeps the map's iteration order. The trigger is stored on each entry, so
            // readers don't depend on that order.
            AnnotationProperties.createAdditionalActionsVector(builder, annotationActionOffsets.toIntArray())
        } else {
            null
        }
    }

    /**
     * Returns destination type as a flatbuffers' type.
     */
    private fun toFbsDestinationType(destinationType: com.pspdfkit.document.DestinationType): Short {
        // These codes are written into GoTo-style actions. The reader in toAction() does not read
        // them back, so destinations are not restored from the buffer.
        return when (destinationType) {
            DestinationType.FitPage -> 0
            DestinationType.OriginAndZoom -> 1
            DestinationType.FitWidth -> 2
            DestinationType.FitHeight -> 3
            DestinationType.FitRectangle -> 4
            DestinationType.FitPageBoundingBox -> 5
            DestinationType.FitPageBoundingBoxWidth -> 6
            DestinationType.FitPageBoundingBoxHeight -> 7
            else -> throw IllegalStateException("Unknown destination type: $destinationType")
        }
    }

    /**
     * Returns action trigger event as a flatbuffers' trigger event.
     */
    private fun toFbsTriggerEvent(triggerEvent: AnnotationTriggerEvent): Short {
        // This must stay the exact inverse of toAnnotationTriggerEvent(). For example,
        // FORM_VALIDATE is written as 11 and read back from 11.
        return when (triggerEvent) {
            AnnotationTriggerEvent.CURSOR_ENTERS -> 0
            AnnotationTriggerEvent.CURSOR_EXITS -> 1
            AnnotationTriggerEvent.MOUSE_DOWN -> 2
            AnnotationTriggerEvent.MOUSE_UP -> 3
            AnnotationTriggerEvent.RECEIVE_FOCUS -> 4
            AnnotationTriggerEvent.LOOSE_FOCUS -> 5
            AnnotationTriggerEvent.PAGE_OPENED -> 6
            AnnotationTriggerEvent.PAGE_CLOSED -> 7
            AnnotationTriggerEvent.PAGE_VISIBLE -> 8
            AnnotationTriggerEvent.FORM_CHANGED -> 9
            AnnotationTriggerEvent.FIELD_FORMAT -> 10
            AnnotationTriggerEvent.FORM_VALIDATE -> 11
            AnnotationTriggerEvent.FORM_CALCULATE -> 12
            else -> throw IllegalStateException("Unknown trigger event: $triggerEvent")
        }
    }

    /**
     * Returns action type as a flatbuffers' action type.
     */
    private fun toFbsActionType(actionType: com.pspdfkit.annotations.actions.ActionType): Short {
        // This must stay the exact inverse of the codes in toAction(). IMPORT_DATA is 13 and
        // JAVASCRIPT is 14, even though they are listed last here.
        return when (actionType) {
            com.pspdfkit.annotations.actions.ActionType.GOTO -> 1
            com.pspdfkit.annotations.actions.ActionType.GOTO_REMOTE -> 2
            com.pspdfkit.annotations.actions.ActionType.GOTO_EMBEDDED -> 3
            com.pspdfkit.annotations.actions.ActionType.LAUNCH -> 4
            com.pspdfkit.annotations.actions.ActionType.URI -> 6
            com.pspdfkit.annotations.actions.ActionType.HIDE -> 9
            com.pspdfkit.annotations.actions.ActionType.NAMED -> 10
            com.pspdfkit.annotations.actions.ActionType.SUBMIT_FORM -> 11
            com.pspdfkit.annotations.actions.ActionType.RESET_FORM -> 12
            com.pspdfkit.annotations.actions.ActionType.RENDITION -> 16
            com.pspdfkit.annotations.actions.ActionType.RICH_MEDIA_EXECUTE -> 19
            com.pspdfkit.annotations.actions.ActionType.IMPORT_DATA -> 13
            com.pspdfkit.annotations.actions.ActionType.JAVASCRIPT -> 14
            else -> throw IllegalStateException("Unknown action type: " + actionType.name)
        }
    }

    /**
     * Reads the action table of this flatbuffers action into [obj] and returns it as the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : Table> Action.typeSafeAction(obj: T): T {
        // The cast is unchecked, so the caller must pass a table that matches type(). A mismatch
        // would read the union table with the wrong layout instead of failing.
        return this
            .action(obj) as T
    }
}
