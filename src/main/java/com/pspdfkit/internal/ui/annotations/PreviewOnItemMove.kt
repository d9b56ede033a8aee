/*
 * No-op move callback; both items and the index are ignored.
 */
package com.pspdfkit.internal.ui.annotations

import com.pspdfkit.internal.views.outline.annotations.ListItem

internal object PreviewOnItemMove : Function3<ListItem, ListItem, Int, Unit> {
    override fun invoke(item: ListItem, otherItem: ListItem, index: Int) {
    }
}
