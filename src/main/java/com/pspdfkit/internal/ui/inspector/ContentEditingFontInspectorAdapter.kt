/*
 * Adapts the base font inspector adapter for content editing. InternalFont entries are always
 * enabled and are drawn as an image tinted to the text colour instead of a text label. Other fonts
 * keep the base enabled rule, show the text label and turn italic when disabled. Unselected
 * disabled fonts are marked for removal, and an unsupported font is labelled with its own name.
 */
package com.pspdfkit.internal.ui.inspector

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pspdfkit.internal.fonts.InternalFont
import com.pspdfkit.internal.utilities.ViewUtils
import com.pspdfkit.ui.fonts.Font
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView

internal class ContentEditingFontInspectorAdapter(
    context: Context,
    parent: RecyclerView,
    availableFonts: List<Font>,
    defaultFont: Font,
    listener: FontPickerInspectorView.FontPickerListener
) : FontInspectorAdapter(context, parent, availableFonts, defaultFont, listener) {

    override fun isItemEnabled(font: Font): Boolean {
        return if (font is InternalFont) {
            // Always enable internal fonts.
            true
        } else super.isItemEnabled(font)
    }

    override fun enableViewHolderItem(viewHolder: FontInspectorViewHolder, enable: Boolean, font: Font) {
        super.enableViewHolderItem(viewHolder, enable, font)
        if (font is InternalFont) {
            viewHolder.fontText.visibility = View.GONE
            val image = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, font.fontDrawable)
            // If the drawable can't be loaded, the image keeps whatever visibility it had while
            // the text stays hidden.
            if (image != null) {
                viewHolder.fontImage.apply {
                    visibility = View.VISIBLE
                    setImageDrawable(
                        ViewUtils.tintDrawable(
                            image,
                            viewHolder.fontText.currentTextColor
                        )
                    )
                }
            }
        } else {
            viewHolder.fontText.visibility = View.VISIBLE
            viewHolder.fontImage.visibility = View.GONE
            if (!enable) {
                viewHolder.fontText.setTypeface(null, Typeface.ITALIC)
            }
        }
        // Makes the checkmark fade along with the text. The text's alpha still counts when the
        // text itself is hidden.
        viewHolder.fontCheckmark.alpha = viewHolder.fontText.alpha
    }

    override fun shouldRemoveUnselectedItem(index: Int): Boolean {
        val font = getFontAtPosition(index)
        // Only a disabled font is removed. A null font at this index is kept.
        return font != null && !isItemEnabled(font)
    }

    override fun getUnsupportedFontText(view: View, font: Font): String {
        return font.name
    }
}
