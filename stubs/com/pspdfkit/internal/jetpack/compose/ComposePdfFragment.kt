// Stand-in for the PDF SDK's internal fragment behind the compose DocumentView
// (com.pspdfkit.internal.jetpack.compose.ComposePdfFragment): a PdfUiFragment that reports to the compose
// listeners and serves as the state's DocumentConnection.
package com.pspdfkit.internal.jetpack.compose

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.configuration.AnnotationConfiguration
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.jetpack.compose.interactors.AnnotationListener
import com.pspdfkit.jetpack.compose.interactors.DocumentConnection
import com.pspdfkit.jetpack.compose.interactors.DocumentListener
import com.pspdfkit.jetpack.compose.interactors.UiListener
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

class ComposePdfFragment : PdfUiFragment(), DocumentConnection {
    var documentListener: DocumentListener? = null
    var annotationListener: AnnotationListener? = null
    var uiListener: UiListener? = null

    private var onDocumentLoadedCallback: (() -> Unit)? = null

    private val configurations = mutableMapOf<AnnotationTool, AnnotationConfiguration>()

    override val annotationConfigurationRegistry: AnnotationConfigurationRegistry = object : AnnotationConfigurationRegistry {
        override fun put(tool: AnnotationTool, configuration: AnnotationConfiguration) {
            configurations[tool] = configuration
        }

        override fun get(tool: AnnotationTool): AnnotationConfiguration? = configurations[tool]
    }

    /** [callback] runs whenever a document has been loaded, and at once if one is open already. */
    fun setOnDocumentLoadedCallback(callback: () -> Unit) {
        onDocumentLoadedCallback = callback
        if (document != null) callback()
    }

    override fun onDocumentLoaded(document: PdfDocument) {
        documentListener?.onDocumentLoaded?.invoke(document)
        onDocumentLoadedCallback?.invoke()
    }

    override fun onDocumentLoadFailed(exception: Throwable) {
        documentListener?.onDocumentLoadFailed?.invoke(exception)
    }

    override fun setPageIndex(pageIndex: Int) {
        super.setPageIndex(pageIndex)
    }

    /**
     * The selectImmediately argument is ignored in this stub: the annotation is only added through
     * the document's annotation provider and never selected, whereas the SDK's document connection
     * selects the newly added annotation when selectImmediately is true.
     */
    override fun addAnnotationToPage(annotation: Annotation, selectImmediately: Boolean) {
        document?.annotationProvider?.addAnnotationToPage(annotation)
    }
}
