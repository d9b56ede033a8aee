/*
 * No-op item click callback; the given ListItem is ignored.
 */
package com.pspdfkit.internal.ui.annotations

import com.pspdfkit.internal.views.outline.annotations.ListItem

internal object PreviewOnItemClick : Function1<ListItem, Unit> {
    override fun invoke(item: ListItem) {
    }
}
