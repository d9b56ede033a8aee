/*
 * Deferred action that selects a range in the edit text; a negative start becomes 0 and a negative
 * end becomes the text length.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.views.contentediting.ContentEditingEditText

internal class SelectionRangeAction(
    private val widget: ContentEditingEditText,
    private val selStart: Int,
    private val selEnd: Int
) : () -> Unit {
    override fun invoke() {
        this.widget.setSelection(
            if (this.selStart < 0) 0 else this.selStart,
            if (selEnd < 0) this.widget.length() else this.selEnd
        )
    }
}
