package com.pspdfkit.internal.document.javascript

/**
 * Result of an alert dialog shown when executing JavaScript in PDF documents.
 */
enum class JsAlertResult {
    /** OK button was pressed. */
    OK,

    /** Cancel button was pressed. */
    CANCEL,

    /** No button was pressed. */
    NO,

    /** Yes button was pressed. */
    YES
}
