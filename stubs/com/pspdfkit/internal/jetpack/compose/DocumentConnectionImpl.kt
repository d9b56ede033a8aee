// Stand-in for the PDF SDK's internal com.pspdfkit.internal.jetpack.compose.DocumentConnectionImpl: the connection a
// compose DocumentState holds before its view connects the fragment; with no document it keeps tool defaults only.
package com.pspdfkit.internal.jetpack.compose

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.configuration.AnnotationConfiguration
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.jetpack.compose.interactors.DocumentConnection
import com.pspdfkit.ui.special_mode.controller.AnnotationTool
import com.pspdfkit.utils.PdfLog

/**
 * Its registry stores and returns annotation configurations per tool in a map; page changes and
 * added annotations only log a warning.
 */
internal class DocumentConnectionImpl : DocumentConnection {
    private val configurations = mutableMapOf<AnnotationTool, AnnotationConfiguration>()

    override val annotationConfigurationRegistry: AnnotationConfigurationRegistry = object : AnnotationConfigurationRegistry {
        override fun put(tool: AnnotationTool, configuration: AnnotationConfiguration) {
            configurations[tool] = configuration
        }

        override fun get(tool: AnnotationTool): AnnotationConfiguration? = configurations[tool]
    }

    override fun setPageIndex(pageIndex: Int) {
        PdfLog.w(LOG_TAG, "No document is connected; page $pageIndex not shown.")
    }

    override fun addAnnotationToPage(annotation: Annotation, selectImmediately: Boolean) {
        PdfLog.w(LOG_TAG, "No document is connected; annotation not added.")
    }

    private companion object {
        const val LOG_TAG = "PSPDF.DocConnection"
    }
}
