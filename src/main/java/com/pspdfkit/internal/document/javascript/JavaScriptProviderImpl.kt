/*
 * Declares only a file-private string constant named LOG_TAG.
 */
package com.pspdfkit.internal.document.javascript

private val LOG_TAG = "PSPDF.JScriptProvImpl"
