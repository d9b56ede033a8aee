/*
 * Adapts a lambda to the annotation manager's deselection listener interface by forwarding every
 * deselection event to it unchanged.
 */
package com.pspdfkit.internal.jetpack.compose

import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.special_mode.manager.AnnotationManager

internal class OnAnnotationDeselectedListenerImpl(
    val deSelectionCallback: (annotation: Annotation, reselected: Boolean) -> Unit,
) : AnnotationManager.OnAnnotationDeselectedListener {
    override fun onAnnotationDeselected(annotation: Annotation, reselected: Boolean) {
        // Passes the reselected flag through exactly as received.
        deSelectionCallback(annotation, reselected)
    }
}
