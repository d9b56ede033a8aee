/*
 * Holds a shared list of annotation trigger events, next to a file-private log tag.
 */
package com.pspdfkit.internal.annotations.actions.executors

import com.pspdfkit.annotations.actions.AnnotationTriggerEvent

private val LOG_TAG = "PSPDF.JsActionExecutor"

/**
 * Seven events: mouse up and down, focus gained and lost, cursor enter and exit, and field format.
 */
internal val SUPPORTED_TRIGGER_EVENTS =
    listOf(
        AnnotationTriggerEvent.MOUSE_UP,
        AnnotationTriggerEvent.MOUSE_DOWN,
        AnnotationTriggerEvent.RECEIVE_FOCUS,
        AnnotationTriggerEvent.LOOSE_FOCUS,
        AnnotationTriggerEvent.CURSOR_ENTERS,
        AnnotationTriggerEvent.CURSOR_EXITS,
        AnnotationTriggerEvent.FIELD_FORMAT,
    )
