/*
 * Immutable snapshot of the annotation list's UI. Every field has a default, so
 * AnnotationsListState() is an empty, non-editing state, and changes come from copy.
 */
package com.pspdfkit.internal.annotations

import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.views.outline.annotations.ListItem

/** What the annotation list shows: its items, theme, and whether editing is on and allowed. */
internal data class AnnotationsListState(
    val themeConfiguration: OutlineViewThemeConfiguration? = null,
    val annotations: List<ListItem> = emptyList(),
    val configuration: PdfConfiguration? = null,
    val annotationEditingEnabled: Boolean = false,
    val annotationEditingAllowed: Boolean = false,
    val annotationListReorderingEnabled: Boolean = false,
    val isLoadingAnnotations: Boolean = false,
    val parentVisible: Boolean = false,
) {
    /**
     * These getters only alias constructor fields under is-style names. Editing enabled and
     * editing allowed remain independent flags.
     */
    val isEditingEnabled: Boolean get() = annotationEditingEnabled
    val isEditingAllowed: Boolean get() = annotationEditingAllowed
    val isParentVisible: Boolean get() = parentVisible
    val currentConfiguration: PdfConfiguration? get() = configuration
}
