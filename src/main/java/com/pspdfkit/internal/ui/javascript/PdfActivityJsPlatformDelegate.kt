package com.pspdfkit.internal.ui.javascript

import com.pspdfkit.internal.document.javascript.JsPlatformDelegate
import com.pspdfkit.internal.document.javascript.JsPrintParams
import com.pspdfkit.internal.ui.PdfUiImpl

/**
 * JavaScript platform delegate that handles print requests through [PdfUiImpl] and uses the
 * default behaviour for everything else.
 */
class PdfActivityJsPlatformDelegate(val pdfUiImpl: PdfUiImpl) : JsPlatformDelegate {

  /**
   * Always returns true, so the print request counts as handled on either path.
   */
  override fun printDocument(jsPrintParams: JsPrintParams): Boolean {
    // When the UI is enabled, printOptions are not used. The dialog takes over.
    if (jsPrintParams.uiEnabled) {
      pdfUiImpl.showPrintDialog()
    } else {
      pdfUiImpl.performPrint(jsPrintParams.printOptions)
    }
    return true
  }
}
