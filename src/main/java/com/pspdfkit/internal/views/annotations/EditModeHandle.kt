/*
 * Identifies the touched handle: a scale handle, or an edit index (-1 for none).
 */
package com.pspdfkit.internal.views.annotations

import com.pspdfkit.internal.views.annotations.AnnotationSelectionLayout.ScaleHandle

data class EditModeHandle(val scaleHandle: ScaleHandle? = null, val editHandle: Int = -1)
