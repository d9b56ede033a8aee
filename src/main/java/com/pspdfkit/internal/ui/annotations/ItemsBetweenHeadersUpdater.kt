/*
 * Refills the shared itemsBetweenHeaders list in place with the section computed for the given
 * index.
 */
package com.pspdfkit.internal.ui.annotations

import com.pspdfkit.internal.annotations.calculateItemsBetweenHeaders
import com.pspdfkit.internal.views.outline.annotations.ListItem

internal class ItemsBetweenHeadersUpdater(
    private val itemsBetweenHeaders: MutableList<ListItem>,
    private val listItems: List<ListItem>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        // The list is cleared rather than reassigned, so every holder of this reference sees the
        // new section.
        itemsBetweenHeaders.clear()
        itemsBetweenHeaders.addAll(
            calculateItemsBetweenHeaders(value, listItems),
        )
    }
}
