package com.pspdfkit.internal.document.javascript

import com.pspdfkit.internal.jni.NativeJSResult
import com.pspdfkit.utils.PdfLog

/**
 * Tag passed to PdfLog when a script fails, so failures from this executor can be filtered in the
 * log.
 */
private const val LOG_TAG = "PSPDF.DocProvJScriptExe"

/** Runs the given block and returns `true` if its result carries no error, logging the error otherwise. */
private inline fun executeJavaScript(block: () -> NativeJSResult): Boolean =
    block().error?.let { PdfLog.w(LOG_TAG, "Error executing script: %s", it.message) } == null
