// Stand-in for the PSPDFKit SDK's com.pspdfkit.jetpack.compose.interactors.AnnotationListener (the
// annotation selection callbacks of the Compose document view), written from its callers.
package com.pspdfkit.jetpack.compose.interactors

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController

public class AnnotationListener(
    public val onPrepareAnnotationSelection: ((AnnotationSelectionController, Annotation, Boolean) -> Boolean)? = null,
    public val onAnnotationSelected: ((Annotation, Boolean) -> Unit)? = null,
    public val onAnnotationSelectionFinished: ((List<Annotation>, Boolean) -> Unit)? = null,
    public val onAnnotationDeselected: ((Annotation, Boolean) -> Unit)? = null,
)
