/*
 * Shows the annotations list footer only while the list has items, by wrapping
 * AnnotationsListFooterContent in AnimatedVisibility. Each composition builds a new footer content
 * object from the same four inputs and invokes it with the visibility scope as receiver.
 */
package com.pspdfkit.internal.ui.annotations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.pspdfkit.internal.annotations.AnnotationListValues
import com.pspdfkit.internal.annotations.AnnotationsListState
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.views.outline.annotations.ListItem

internal class AnnotationsListFooterItem(
    private val listItems: List<ListItem>,
    private val state: AnnotationsListState,
    private val theme: OutlineViewThemeConfiguration,
    private val values: AnnotationListValues
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // When listItems becomes empty the footer is animated out rather than dropped at once; the
        // lazyItemScope parameter is not used.
        AnimatedVisibility(
            visible = listItems.isNotEmpty(),
            content = {
                AnnotationsListFooterContent(
                    state = state,
                    listItems = listItems,
                    theme = theme,
                    values = values
                )(this)
            }
        )
    }
}
