// Stand-in for the PSPDFKit SDK's internal converter of a flatbuffer rich media command number to the public
// RichMediaExecuteActionType (com.pspdfkit.internal.annotations.actions.flatbuffers).
package com.pspdfkit.internal.annotations.actions.flatbuffers

import com.pspdfkit.annotations.actions.RichMediaExecuteAction.RichMediaExecuteActionType

/** The public command of the flatbuffer command number (0 play, 1 pause, 2 seek, 3 rewind). */
fun Short.pdfRichMediaActionTypeToActionType(): RichMediaExecuteActionType =
    when (this.toInt()) {
        0 -> RichMediaExecuteActionType.PLAY
        1 -> RichMediaExecuteActionType.PAUSE
        2 -> RichMediaExecuteActionType.SEEK
        3 -> RichMediaExecuteActionType.REWIND
        else -> RichMediaExecuteActionType.UNKNOWN
    }
