/*
 * Deferred action that places the cursor; a negative position puts it after the last character.
 */
package com.pspdfkit.internal.views.page.handler

import com.pspdfkit.internal.views.contentediting.ContentEditingEditText

internal class SelectionStartAction(private val widget: ContentEditingEditText, private val selStart: Int) : () -> Unit {
    override fun invoke() {
        this.widget.setSelection(if (this.selStart < 0) this.widget.length() else this.selStart)
    }
}
