/*
 * Declares what a caller can do to an open document: read its annotation configuration registry,
 * change page and add annotations.
 */
package com.pspdfkit.jetpack.compose.interactors

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry

interface DocumentConnection {
    val annotationConfigurationRegistry: AnnotationConfigurationRegistry

    fun setPageIndex(pageIndex: Int)

    fun addAnnotationToPage(annotation: Annotation, selectImmediately: Boolean)
}
