/*
 * Logs a failure of updateTextBlockEssentials together with the handler's page index.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.utils.PdfLog

internal fun ContentEditingModeHandler.logUpdateTextBlockEssentialsError(e: Throwable) {
    PdfLog.e("PSPDF.ContEditModeHand", "updateTextBlockEssentials($pageIndex)", e)
}
