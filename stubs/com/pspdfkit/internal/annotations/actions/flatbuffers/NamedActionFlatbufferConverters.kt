// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.actions.flatbuffers.NamedActionFlatbufferConverters
// (between a named action's PDF name and the public NamedActionType).
package com.pspdfkit.internal.annotations.actions.flatbuffers

import com.pspdfkit.annotations.actions.NamedAction.NamedActionType

object NamedActionFlatbufferConverters {
    private val pdfNames = mapOf(
        NamedActionType.NEXTPAGE to "NextPage",
        NamedActionType.PREVIOUSPAGE to "PrevPage",
        NamedActionType.FIRSTPAGE to "FirstPage",
        NamedActionType.LASTPAGE to "LastPage",
        NamedActionType.GOBACK to "GoBack",
        NamedActionType.GOFORWARD to "GoForward",
        NamedActionType.GOTOPAGE to "GoToPage",
        NamedActionType.FIND to "Find",
        NamedActionType.PRINT to "Print",
        NamedActionType.OUTLINE to "Outline",
        NamedActionType.SEARCH to "Search",
        NamedActionType.BRIGHTNESS to "Brightness",
        NamedActionType.ZOOMIN to "ZoomIn",
        NamedActionType.ZOOMOUT to "ZoomOut",
        NamedActionType.SAVEAS to "SaveAs",
        NamedActionType.INFO to "Info",
    )

    /** The public type of the PDF name [pdfName]; unknown names give UNKNOWN. */
    @JvmStatic
    fun pdfNamedActionTypeToNamedActionType(pdfName: String?): NamedActionType =
        pdfNames.entries.firstOrNull { it.value == pdfName }?.key ?: NamedActionType.UNKNOWN

    /** The PDF name of [type]; UNKNOWN gives an empty name. */
    @JvmStatic
    fun namedActionTypeToPdfNamedActionType(type: NamedActionType): String = pdfNames[type] ?: ""
}
