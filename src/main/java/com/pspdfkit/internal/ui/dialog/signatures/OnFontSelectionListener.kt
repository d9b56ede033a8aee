package com.pspdfkit.internal.ui.dialog.signatures

import com.pspdfkit.ui.fonts.Font

/**
 * Notified with the font chosen, once per selection change.
 */
internal interface OnFontSelectionListener {
    /**
     * Called when a new font is selected in a font selector spinner.
     *
     * @param font New selected font.
     */
    fun onFontSelectionChange(font: Font)
}
