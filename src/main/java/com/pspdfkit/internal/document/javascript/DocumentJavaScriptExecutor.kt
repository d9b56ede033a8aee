package com.pspdfkit.internal.document.javascript

import com.pspdfkit.annotations.LinkAnnotation
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent
import com.pspdfkit.forms.FormElement

/**
 * Describes a class that is capable of running JavaScript within a document.
 */
internal interface DocumentJavaScriptExecutor {
    /**
     * Executes the action of the given form element for the given trigger event.
     */
    fun executeActionForFormElement(
        formElement: FormElement,
        annotationTriggerEvent: AnnotationTriggerEvent
    ): Boolean

    /**
     * Executes the action of the given link annotation.
     */
    fun executeActionForLinkAnnotation(annotation: LinkAnnotation): Boolean

    /**
     * Executes all document-level scripts.
     */
    fun executeDocumentLevelScripts()

    /**
     * Executes the given script in a JavaScript context within a document.
     */
    fun executeScript(script: String): Boolean
}
