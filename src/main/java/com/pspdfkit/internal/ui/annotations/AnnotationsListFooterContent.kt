/*
 * Renders the annotations list footer by passing a loading flag, the number of list items, the
 * theme's default text colour and the footer padding to AnnotationListFooter. The class only holds
 * these inputs and is called like a function with an AnimatedVisibilityScope, which it receives
 * but never reads.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.pspdfkit.internal.annotations.AnnotationListValues
import com.pspdfkit.internal.annotations.AnnotationsListState
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.views.outline.annotations.ListItem
import com.pspdfkit.utils.debugTestTag

internal class AnnotationsListFooterContent(
    private val state: AnnotationsListState,
    private val listItems: List<ListItem>,
    private val theme: OutlineViewThemeConfiguration,
    private val values: AnnotationListValues
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // annotationCount is the size of the whole listItems list, so any page header entries it
        // holds are counted along with annotation rows.
        AnnotationListFooter(
            modifier = Modifier.fillMaxWidth().debugTestTag(
                "Annotations List Footer"
            ),
            isLoadingAnnotations = state.isLoadingAnnotations,
            annotationCount = listItems.size,
            defaultTextColor = theme.defaultTextColor,
            contentPadding = values.footerPadding
        )
    }
}
