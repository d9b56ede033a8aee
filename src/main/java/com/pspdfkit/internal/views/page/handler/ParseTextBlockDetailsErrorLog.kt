/*
 * Logs a failure of parseTextBlockDetails together with the handler's page index.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.utils.PdfLog

internal fun ContentEditingModeHandler.logParseTextBlockDetailsError(e: Throwable) {
    PdfLog.e("PSPDF.ContEditModeHand", "parseTextBlockDetails($pageIndex)", e)
}
