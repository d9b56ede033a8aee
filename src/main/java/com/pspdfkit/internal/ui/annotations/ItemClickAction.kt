/*
 * Binds one list item to a click callback, so the pair can serve as a no-argument onClick lambda.
 */
package com.pspdfkit.internal.ui.annotations

import com.pspdfkit.internal.views.outline.annotations.ListItem

internal class ItemClickAction(
    private val onItemClick: (ListItem) -> Unit,
    private val listItem: ListItem,
) : () -> Unit {
    override fun invoke() {
        onItemClick.invoke(listItem)
    }
}
